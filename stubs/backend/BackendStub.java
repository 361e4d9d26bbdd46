/*
 * Stand-in for the company backend the app talks to (all its services: the gateway under
 * Constants.BASE_URL_KEY, the "platform" endpoint that takes an action in the _mt form field,
 * and the service addresses of the server map). It is no copy of that backend: it answers in
 * the envelope the app's own parsing code reads (OkHttpToRetrofit.handleResponse, OkHttpTask,
 * ParseUtils, DataProvider) and keeps, in memory, what the app writes.
 *
 *   java stubs/backend/BackendStub.java [port] [source dir]
 *   (port also from BACKEND_PORT, default 18081, 0 picks a free one; listens on 127.0.0.1 and prints
 *    "backend stand-in on http://127.0.0.1:<port>/" once it answers; source dir default
 *    src/main/java, read once to learn which requests the app parses as lists, "-" skips that)
 *
 * Envelope of every answer: result "ok", isError false, desc/message/msg "" (message "SUCCESS" where the app's
 * reader takes an answer as successful only with that message: the device, snapshot and preset parsers of DataProvider,
 * the robot's upgrade status), code "0" (200 for roomcheck/ paths), stat {code 0}, total, data. A resource is the request path (or _mt action)
 * with its verb (and a second one: saveOrUpdate; a kebab-case one, create-or-update, read as camel case), List/Page/Detail suffix, By<Field>, the
 * words All/ForApp/Page and a Bo/Vo/Dto suffix stripped, a noun that is its folder's the folder (lists under another noun than their write's are
 * joined by name: JOINS): add/save/update/submit/... store the
 * fields as sent (form, JSON or multipart; files are kept and served under /files/), delete/remove
 * drop them, and get/list/page/query/detail/... return them (filtered by the fields sent, paged
 * by pageNum/pageSize and the like, or from an offset: index/num; an index off a page's start is a page number from 1). Nothing else is invented: unknown reads return {} or, for a model with one List field, an empty record {total: 0} (or []
 * where the app parses a list or reads the answer's own data as an array, which then always answers a list). Sign-in accepts any non-empty user and password; a user name then keeps
 * that password, and a sign-in with another one is refused (USER_NAME_OR_PWD_ERROR).
 * The phone and plate checks answer whether the value sent is one (data true or false).
 * Each new user's group has an enterprise (getMyInfo's "enterprise") and an enterprise config (getEnterpriseConfigg),
 * records with id = the group, changed by writes to their resources (teldatro-organize/enterprise/updateEnterprise,
 * .../saveEnterpriseConfigg).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class BackendStub {
    static final Set<String> WRITE = Set.of("add", "save", "update", "submit", "create", "insert", "edit", "modify",
            "set", "upload", "publish", "release", "commit", "apply", "bind", "change", "import", "put", "new", "append", "sync");
    static final Set<String> DELETE = Set.of("delete", "remove", "del", "unbind");
    static final Set<String> READ = Set.of("get", "list", "page", "query", "find", "search", "select", "detail",
            "details", "load", "fetch", "show", "count", "check", "view", "info");
    static final Set<String> PAGE_KEYS = Set.of("pageNum", "pageNumber", "pageNo", "page", "current", "pageIndex", "pageSize",
            "size", "rows", "limit", "offset", "index", "num", "token", "lang");

    static final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    static final Map<String, Map<String, Object>> sessions = new HashMap<>(); // token -> user
    static final Map<String, String> passwords = new HashMap<>(); // user name -> password as sent at its first sign-in
    static final Map<String, String> shapes = new HashMap<>(); // path/action -> list|number|bool
    static final Set<String> pageObjects = new HashSet<>(); // paths read by an OnResponseCallback2 of one object (a page)
    static final Set<String> listWrites = new HashSet<>(); // paths an OnResponseCallback2 of a List takes in a method that reads nothing (saveRobotCheckerBatch): their writes answer the records stored
    static final Set<String> dataLists = new HashSet<>(); // paths whose "data" is read into a List, answered so where one record would go
    static final Set<String> arrays = new HashSet<>(); // paths whose answer's own "data" a reader takes as an array (getJSONArray/optJSONArray("data"), data is JSONArray): a list, whatever its name or paging says
    static final Map<String, Set<String>> pageFields = new HashMap<>(); // path -> the one List field of records of the class its callback reads: a page's rows under that name too (the CRM messages: "message")
    static final Map<String, String> pageHolders = new HashMap<>(); // path -> the field of the reader's class that holds its page (CrmSpyModel's page: SpyPageModel): the page under that name too
    static List<String> myModules = List.of(); // the ids of the store's modules saveMyShopModules saved last
    static final Map<String, Set<String>> boolFields = new HashMap<>(); // resource -> the Boolean fields of the class its reads parse records into
    static final Map<String, String> createTimes = new HashMap<>(); // resource -> the date pattern its reads parse a record's Date createTime with (the handover books): a new record gets its time of creation, as the backend stamps it
    static final Set<String> successPaths = new HashSet<>(); // paths whose answer goes to a reader that takes it as successful only when its message is "SUCCESS" (DataProvider.providerDeviceData, ...)
    static final Set<String> typedPages = new HashSet<>(); // paths read as BaseNetData<BaseNetEntityWithType<...>> (the new courses): the page under data.data, beside the type sent
    static final Map<String, List<String>> courses = new HashMap<>(); // "true-"/"false-" (history or not) + user id -> the trainingIds collected or visited, oldest first
    static final Map<String, String> wholeRecords = new HashMap<>(); // paths whose answer's own "records" is read (the cart) -> "" or the one List field of the class the rows are grouped in (CartBean's goodsInfo)
    static final String ENTERPRISE = "teldatro-organize/enterprise", CONFIG = "teldatro-organize/enterprise/enterpriseconfigg"; // the resources of a group's enterprise and of its config
    // Reads whose resource no rule of resource() makes the write's: read resource -> write resource, each joined by name
    // with the caller it was learnt from.
    static final Map<String, String> JOINS = Map.ofEntries(
            // the reads of array reads' records:
            Map.entry("api/crm/customer/v1/linkmanlistfortrace", "api/crm/customer/v1/linkman"), // CrmCustomerContactsPresenter lists a customer's contacts that CrmApi.saveCustomerLinkMan saves
            Map.entry("roomcheck/inspection/tasks/my-record", "roomcheck/inspection/task"), // CheckHistoryActivity, ProfileTabFragment: the checks CheckCompleteActivity submits (tasks/submit)
            Map.entry("teldatro-organize/treeNode/userorganizestree", "teldatro-organize/treeNode/organizestree"), // StoreOrgActivity's contacts mode (getContactsOrganizesTree) reads the same org tree
            // the lists that show what a screen saves, under another noun than its write's
            Map.entry("shopweb-check/report-subscription-task/subscriptiontask", "shopweb-check/report-subscription-task/reportsubscriptiontask"), // CruiseSubscribeListActivity lists CruiseAddSubscribeActivity's subscriptions
            Map.entry("api/crm/contractReceiver/v1/addres", "api/crm/contractReceiver/v1/deliveraddres"), // CrmContractDeliverAddressFragment (getAddressPage) lists CrmContractAddNewAddressActivity's saveDeliverAddress
            Map.entry("api/crm/work/v1/followrecord", "api/crm/cluing/v1/commrecord"), // ClueDetailActivity's follow records (by cluingId) after EditClueCommunicationActivity's saveCommRecord
            Map.entry("api/crm/follow/v1/followrecordnew", "api/crm/cluing/v1/commrecord"), // the CRM work page's clue follow records (ClueFollowPresenter, CrmWorkPresenter)
            Map.entry("api/crm/follow/v1/followrecord", "api/crm/follow/v1/commrecord"), // CrmStoreRecordListFragment (by modelId) after the editor's store saveCommRecord
            Map.entry("api/eleCard/card/v1/card", "api/eleCard/card/v1/offlinecard"), // CrmBusinessCardHomeActivity (getAllCardForApp) lists CrmAddNewCardActivity's insertOfflineCard
            Map.entry("ai-check-robot/map/floor/depfloor", "ai-check-robot/map/floor"), // the robot map's floors by depId (MapEditActivity, FragmentMap) after createDepFloor
            Map.entry("shopweb-check/robot/checktask", "shopweb-check/robot/robotchecktask"), // the AI check task list (AiTaskListPresenter) after AICreateCheckTaskActivity's save
            // the reads that show again what a screen wrote, under another noun; several writes of one read share one resource
            Map.entry("ai-check-robot/map/app/storemap", "ai-check-robot/robot/robotmap"), // MapEditActivity (queryStoreMapByDepIdAndFloor) opens the map CreateMapActivity made (createRobotMap) and reloads it after its own save
            Map.entry("ai-check-robot/map/app/robotmap", "ai-check-robot/robot/robotmap"), // MapEditActivity's save (map/app/updateRobotMap, IMapEditPresenter.saveMapInfoV2)
            Map.entry("ai-check-robot/robot/robotconfig", "ai-check-robot/robot/inspectcamera"), // VideoAndRobotSettingsActivity's camera dialog (queryRobotConfig) shows the cameras it set (setInspectCamera)
            Map.entry("ai-check-robot/task/deptask", "ai-check-robot/task"), // FragmentTask's list (queryDepTaskList) after CreateTaskV2Activity's createTask
            Map.entry("ai-check-robot/task/scheduletask", "ai-check-robot/task"), // CreateTaskV2Activity's edit (updateScheduleTask)
            Map.entry("ai-check-robot/task/detail", "ai-check-robot/task"), // the edited task's detail (queryDetailById, CreateTaskV2Presenter)
            Map.entry("shopweb-intelligent-control/shop/shopdevice", "shopweb-intelligent-control/shop/device"), // IntelligentDeviceListActivity (getShopDevices) after WaitingConnectActivity's bindDevice
            Map.entry("shopweb-support/training/navigation/trainingcomment", "shopweb-support/training/navigation/comment"), // FragmentLiveComment's comments (getTrainingComment) after its addComment
            Map.entry("teldatro-device/subtitles/getvideoosd", "teldatro-device/subtitles/osdname"), // DeviceInfoActivity's subtitle (getvideoosd) after its updateOsdName
            Map.entry("workCircle/constructnewhandoverbook", "workCircle/specifichandoverbook"), // WorkCircleDetailActivity's book (constructNewHandoverBookBo) that WorkCircleCreateNewActivity saved
            // the details that open a listed record, under another noun than its list's
            Map.entry("api/crm/order/v1/order", "api/crm/order/v1/orderinfo"), // OrderDetailsPresenter's getOrderInfoDetail ("Detail" and "Info" stripped) opens a row of OrderListActivity's getOrderInfoList
            Map.entry("live/order", "live/order/receivedorder"), // SaleOrderDetailsPresenter's getOrderInfoById/{id} opens a row of SaleOrderActivity's getReceivedOrderList
            Map.entry("teldatro-privilege/userLoginDevice/usercredibledevice", "teldatro-privilege/userLoginDevice/crediblelogindevice")); // UserCredibleDevicesActivity after BindingCredibleDevicesActivity's setCredibleLoginDevice
    // Filters a read sends under another name than the field the write stored: resource (or a read's own path, where
    // other reads of its resource mean the parameter as it is) -> parameter -> field ("!field": the records whose field
    // is that value are left out; "^field": a tree's parent, and a read without the parameter lists the records without
    // that field, the top nodes; "id": the parameter is the record's own key, which writes and deletes send too and a new
    // record carries under that name), each with the caller it was learnt from.
    static final Map<String, Map<String, String>> FILTERS = Map.ofEntries(
            // the array reads' records:
            Map.entry("api/crm/customer/v1/linkman", Map.of("basicId", "parentId")), // CrmParamSet.getCustomerLinkManList's basicId is the customer saveCustomerLinkMan sends as parentId
            Map.entry("api/crm/cluing/v1/linkman", Map.of("cluingId", "parentId")), // CrmParamSet.getLinkManList's cluingId is the clue saveLinkMan sends as parentId
            Map.entry("task/taskModule/v2/getAllTasks", Map.of("taskId", "!id")), // CalendarParamsSet.getAllTasks: the task being edited, which cannot be its own related task
            Map.entry("teldatro-organize/treeNode/organizestree", Map.of("id", "^pid")), // StoreOrgActivity and the org pages: no id asks for the top, a node's id for its children (StoreOrg.pid)
            // the reads that show again what a screen wrote, under another noun:
            Map.entry("ai-check-robot/map/app/queryStoreMapByDepId", Map.of("id", "depId")), // IFragmentTaskPresenter.getDepRobotMap (RobotParamsSet.getDepRobotMapParams) sends the store as id
            Map.entry("ai-check-robot/robot/volume", Map.of("id", "robotId")), // VideoAndRobotSettingsPresenter.queryVolume's id is the robot setVolume sends as robotId
            Map.entry("ai-check-robot/robot/inspectcamera", Map.of("id", "robotId")), // and queryRobotConfig's the robot of setInspectCamera
            Map.entry("ai-check-robot/task", Map.of("taskId", "id")), // a robot task is its taskId: FragmentTask's rows, CreateTaskV2Activity's edit and detail, deleteTask (RobotParamsSet)
            Map.entry("ai-check-robot/map/elevator", Map.of("elevatorId", "id")), // an elevator is its elevatorId: DraggableFloatingElevatorView's save and delete
            Map.entry("workCircle/constructNewHandoverBookBo", Map.of("handoverBookId", "id")), // WorkCircleDetailActivity's handoverBookId is the book's id
            // the owner an id in the path names (see answer)
            Map.entry("api/crm/contract/v1/productsforcopy", Map.of("id", "contractId")), // CrmApi.getProductsForCopy/{id}: the products of that contract
            Map.entry("api/crm/cost/app/v1/costcentersummary", Map.of("id", "userId")), // CrmCostCenterActivity's costCenterSummary/{id}: the signed-in user's
            Map.entry("teldatro-agent/api/scan/config", Map.of("id", "storeId")), // StoreHomeApi.getAiScanConfigs' configs/{id}: the store's
            Map.entry("teldatro-organize/organize/getUserDosByOrganizeInPage", Map.of("id", "organizeId"))); // ContactOrgActivity's people of an organisation: its id is their organizeId (StoreParamsSet.getAllUsersByDepid)
    static final AtomicLong ids = new AtomicLong();
    static Path files;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getenv().getOrDefault("BACKEND_PORT", "18081"));
        Path src = Paths.get(args.length > 1 ? args[1] : "src/main/java");
        if (Files.isDirectory(src)) learnShapes(src);
        files = Files.createTempDirectory("backend-stub-files");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", BackendStub::handle);
        server.start();
        // Newer JDKs answer a target starting with "//" with 400 before any handler runs, and the app sends such targets
        // (a server address ending in "/" joined to a path starting with one). The port given out is a front that hands
        // each connection on with the first line's leading slashes made one; every answer closes its connection.
        ServerSocket front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) try { Socket client = front.accept(); new Thread(() -> relay(client, server.getAddress().getPort())).start(); } catch (IOException e) { e.printStackTrace(); }
        });
        accept.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + front.getLocalPort() + "/ (" + shapes.size() + " answer shapes learnt from the sources)");
    }

    static void relay(Socket client, int port) {
        try (client; Socket inner = new Socket("127.0.0.1", port)) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) { line.write(b); if (b == '\n') break; }
            inner.getOutputStream().write(line.toString(StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/{2,}", "$1/").getBytes(StandardCharsets.ISO_8859_1));
            // a client gone before its body ends (a cancelled request) ends the body here too: the server answers one
            // request at a time, and one left waiting for the rest of a body would hold up every later request
            Thread up = new Thread(() -> { try { in.transferTo(inner.getOutputStream()); } catch (IOException ignored) { } try { inner.shutdownOutput(); } catch (IOException ignored) { } });
            up.setDaemon(true);
            up.start();
            inner.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) { }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath(); // the front has made a leading "//" one
            String path = rawPath.replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) { serveFile(ex, path.substring(6)); return; }
            String host = "http://" + Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1") + "/";
            Map<String, Object> params = new LinkedHashMap<>(parseForm(ex.getRequestURI().getRawQuery()));
            List<Object> batch = readBody(ex, params, host);
            Object action = params.remove("_mt");
            params.keySet().removeIf(k -> k.startsWith("_"));
            String key = action != null ? action.toString() : path;
            String auth = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Ovo-Authorization"), "");
            Map<String, Object> env = answer(ex.getRequestMethod(), key, params, batch, host, auth);
            if (path.startsWith("roomcheck")) env.put("code", 200);
            String named = key.replaceFirst("\\.action$", "");
            if (!Boolean.TRUE.equals(env.get("isError")) && successPaths.stream().anyMatch(p -> named.equals(p) || named.endsWith("/" + p))) env.put("message", "SUCCESS");
            System.out.println(ex.getRequestMethod() + " /" + path + (action != null ? " _mt=" + action : "") + " -> " + resource(key));
            send(ex, 200, "application/json;charset=utf-8", toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope for one request; key is the normalised path, or the platform action. */
    static synchronized Map<String, Object> answer(String method, String path, Map<String, Object> params, List<Object> batch, String host, String auth) {
        // a read that puts the record's id (or its owner's: FILTERS) as the path's last segment reads the path without it
        // (CrmApi.getContractDetailNew, getProductsForCopy, getPreDeliveryDetail, SaleOrderApi.getReceivedOrderDetails, CrmCostCenterActivity,
        // StoreHomeApi.getAiScanConfigs); not after a version (the problem detail, shopweb-check/rect/v1/{id}, whose bean only the backend fills)
        Matcher byId = Pattern.compile("(.+/(?!v\\d+/)[^/]+)/(\\d+)").matcher(path);
        if (method.equals("GET") && byId.matches()) { params.put("id", byId.group(2)); path = byId.group(1); }
        String key = path.replaceFirst("\\.action$", ""); // the older service paths end in ".action": "service/getTraining.action" reads what "service/saveTraining.action" saved
        String last = key.substring(Math.max(key.lastIndexOf('/'), key.lastIndexOf('.')) + 1);
        if (last.equalsIgnoreCase("getServerMap")) return envelope(serverMap(host), 0);
        if (last.equalsIgnoreCase("reFreshToken")) return refresh(String.valueOf(params.get("token")));
        if (last.equalsIgnoreCase("getMyInfo")) { // the signed-in user, named by the token the header starts with, and the enterprise of its group
            Map<String, Object> me = signedIn(auth);
            if (me == null) return error("INVALID_TOKEN", "9990001", "token invalid");
            Map<String, Object> info = new LinkedHashMap<>(Map.of("data", me));
            Map<String, Object> enterprise = ofGroup(ENTERPRISE, me);
            if (enterprise != null) info.put("enterprise", enterprise);
            return envelope(info, 0);
        }
        if (last.equals("getEnterpriseConfigg") && signedIn(auth) != null) // the config of the signed-in user's enterprise
            return envelope(Objects.requireNonNullElseGet(ofGroup(CONFIG, signedIn(auth)), LinkedHashMap::new), 0);
        // the store's modules (StoreFunctionFragment, StoreModuleSubscribePresenter read data.all and data.my): all is what a write on
        // the resource stored, my those of them whose ids saveMyShopModules (a JSON array of ids) saved last, in that order
        if (last.equals("saveMyShopModules")) { myModules = batch.stream().map(BackendStub::str).toList(); return envelope(new LinkedHashMap<>(), 0); }
        if (last.equals("getShopModules")) {
            List<Map<String, Object>> all = store.getOrDefault(resource(key), List.of());
            return envelope(new LinkedHashMap<>(Map.of("all", all, "my", myModules.stream().flatMap(i -> all.stream().filter(m -> i.equals(str(m.get("id"))))).toList())), all.size());
        }
        if (key.endsWith("users/login")) return envelope(params.get("userId") == null ? "" : "token-im-" + params.get("userId"), 0);
        if (last.equalsIgnoreCase("login") || last.equalsIgnoreCase("mobileLogin") || key.endsWith("onelogin/result")) return login(params);
        // the phone and plate checks answer whether the value sent is one, as the app's own checks have it (AccountCheckUtil):
        // 11 digits from 13 on (other country codes: 5 to 15 digits); a plate of 6 to 8 letters and digits
        if (last.equals("checkMobilePhone")) return envelope(str(params.get("mobilePhone")).matches(str(params.get("nationalCode")).matches("\\+?(86)?") ? "1[3-9]\\d{9}" : "\\d{5,15}"), 0);
        if (last.equals("checkPlate")) return envelope(str(params.get("plate")).matches("[\\p{L}\\d]{6,8}"), 0);
        // a course's collect and the courses visited, kept for the signed-in user: updateCollect toggles the trainingId in or out,
        // updateHistory puts it last; getTrainingCollectState answers data.data true or false for it, getCollect and getHistoryByPage the
        // courses saved (service/saveTraining) among them, newest first, as the page under data.data that CollectListBean reads
        if (key.matches("(?:.*/)?service/(?:updateCollect|updateHistory|getTrainingCollectState|getCollect|getHistoryByPage)")) {
            List<String> named = courses.computeIfAbsent(last.contains("History") + "-" + Objects.requireNonNullElse(signedIn(auth), Map.of()).get("id"), k -> new ArrayList<>());
            String course = str(params.get("trainingId"));
            if (last.startsWith("update") && (!named.remove(course) || last.equals("updateHistory"))) named.add(course);
            if (last.equals("getTrainingCollectState")) return envelope(new LinkedHashMap<>(Map.of("data", named.contains(course))), 0);
            List<Map<String, Object>> listed = new ArrayList<>();
            for (String id : named) store.getOrDefault(resource("service/getTraining"), List.of()).stream().filter(r -> str(r.get("id")).equals(id)).forEach(r -> listed.add(0, r));
            return envelope(last.startsWith("update") ? new LinkedHashMap<>() : new LinkedHashMap<>(Map.of("total", listed.size(), "data",
                    new LinkedHashMap<>(Map.of("content", listed, "totalCount", listed.size(), "pageCount", 1, "pageNumber", 1, "pageSize", listed.size())))), listed.size());
        }

        if (key.startsWith("wdz/")) { // the electronic-tag server (ElectronicTagApi): answers {status, msg, data}
            // its SDK sign-in (init) answers the user it was given, with a token; one sent without a user is refused
            if (last.equals("init")) {
                if (!str(params.get("WDuserID")).isEmpty()) return envelope(new LinkedHashMap<>(Map.of("userId", params.get("WDuserID"), "token", "wdz-token-" + params.get("WDuserID"))), 0);
                Map<String, Object> refused = envelope(null, 0); refused.put("status", 1); refused.put("msg", "no user"); return refused;
            }
            // its lists page by currentPage/maxRows; sid is the request's time
            Object page = params.remove("currentPage"), rows = params.remove("maxRows"); params.remove("sid");
            if (page != null) params.put("pageNum", page);
            if (rows != null) params.put("pageSize", rows);
        }
        if (params.containsKey("no") && params.containsKey("limit")) params.put("pageNo", params.remove("no")); // the CRM's page number ("no", with "limit": CrmParamSet.getAllMyCard, getClueRecord)
        String named = key.replaceFirst("/v\\d+$", ""); // a trailing version ("syncRecord/v1") names no verb: the part before it does
        String verb = verb(named.substring(Math.max(named.lastIndexOf('/'), named.lastIndexOf('.')) + 1)), shape = shape(key);
        if (verb.isEmpty()) verb = switch (method) { case "DELETE" -> "delete"; case "PUT" -> "save"; default -> "get"; };
        List<Map<String, Object>> records = store.computeIfAbsent(resource(key), k -> new ArrayList<>());
        if (DELETE.contains(verb)) {
            String own = ownKey(resource(key)); // or the record's own key (deleteTask's taskId)
            Set<String> gone = new HashSet<>(Arrays.asList(String.valueOf(params.getOrDefault("ids", params.getOrDefault("id", own == null ? null : params.get(own)))).split(",")));
            records.removeIf(r -> gone.contains(String.valueOf(r.get("id"))));
            return envelope(shaped(shape, new LinkedHashMap<>(), 0), 0);
        }
        if (WRITE.contains(verb)) {
            Map<String, Object> saved = null;
            boolean listed = "paged".equals(shape) && listWrites.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o));
            List<Object> items = batch, written = new ArrayList<>();
            // such a write's batch may come as a body's array field (addDevices' deviceBos) or a form field's JSON array text (robotCheckerStr): each item is a record
            if (listed && batch.isEmpty())
                for (Object v : params.values())
                    if ((v instanceof String t && t.startsWith("[{") ? new Json(t).value() : v) instanceof List<?> l && !l.isEmpty() && l.stream().allMatch(Map.class::isInstance)) { items = new ArrayList<>(l); break; }
            for (Object item : items.isEmpty() ? List.of(params) : items) {
                if (!(item instanceof Map)) continue;
                @SuppressWarnings("unchecked") Map<String, Object> fields = new LinkedHashMap<>((Map<String, Object>) item);
                // a body that wraps the record in a transfer object named after it ({handoverBookBo: {...}, sendMsg}: WorkCircleCreateNewActivity's
                // saveSpecificHandoverBookBo, read back as HandoverBookBo) keeps the record's own fields; a record's own nested part
                // ({taskId, review: {...}}, a room check's review) stays nested
                String noun = resource(key).substring(resource(key).lastIndexOf('/') + 1);
                for (String k : List.copyOf(fields.keySet()))
                    if (fields.get(k) instanceof Map<?, ?> inner && k.matches(".+(?:Bo|Vo|Dto)") && noun.endsWith(k.replaceFirst("(?:Bo|Vo|Dto)$", "").toLowerCase())) {
                        fields.remove(k);
                        inner.forEach((f, v) -> fields.put(String.valueOf(f), v));
                        break;
                    }
                // a key/value write ({configKey, configValue}: the patrol tips switch) sets that field of the resource's one
                // record, which its read answers (SettingTempDialogActivity reads getAllCommonConfig's data.showCheckTemplateRemind)
                if (fields.containsKey("configKey") && fields.containsKey("configValue")) {
                    Object k = fields.remove("configKey"), v = fields.remove("configValue");
                    fields.put(str(k), v);
                    if (!records.isEmpty()) fields.put("id", records.get(0).get("id"));
                }
                // a 0/1 written where the reads parse a Boolean (the mall address's isDefault) is kept as that Boolean
                Set<String> bools = boolFields.getOrDefault(resource(key), Set.of());
                if (createTimes.containsKey(resource(key)) && fields.get("createTime") == null && records.stream().noneMatch(r -> String.valueOf(r.get("id")).equals(String.valueOf(fields.get("id")))))
                    fields.put("createTime", new java.text.SimpleDateFormat(createTimes.get(resource(key))).format(new Date()));
                fields.replaceAll((k, v) -> bools.contains(k) && v instanceof Number n && (n.intValue() == 0 || n.intValue() == 1) ? (Object) (n.intValue() == 1) : v);
                // a field the reads name the record by (FILTERS: taskId -> id) is its id (CreateTaskV2Activity's edit sends taskId)
                String own = ownKey(resource(key));
                if (own != null && str(fields.get("id")).isEmpty() && !str(fields.get(own)).isEmpty()) fields.put("id", fields.get(own));
                Object id = fields.get("id");
                saved = id == null ? null : records.stream().filter(r -> String.valueOf(r.get("id")).equals(String.valueOf(id))).findFirst().orElse(null);
                if (saved != null) saved.putAll(fields);
                else {
                    saved = fields;
                    if (id == null || String.valueOf(id).isEmpty()) saved.put("id", ids.incrementAndGet());
                    if (own != null && str(saved.get(own)).isEmpty()) saved.put(own, saved.get("id")); // FragmentTask's rows read taskId
                    records.add(saved);
                }
                written.add(saved);
            }
            if (listed) return envelope(new LinkedHashMap<>(Map.of("total", written.size(), "data", written)), 0);
            // an OnResponseCallback2 of one object takes the written record from data.data (a training comment's addComment, a task's modifyTask)
            if (shape == null && saved != null && pageObjects.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o))) return envelope(new LinkedHashMap<>(Map.of("total", 1, "data", saved)), 0);
            return envelope(shaped(shape, saved == null ? new LinkedHashMap<>() : saved, saved == null ? 0 : saved.get("id")), 0);
        }
        // a patrol item's AI records: CruiseDetailNewConfigAddEventsCallback, CruiseDetailConfig, CruiseDetailAddEventsCallback
        // and VideoPlayPresenter read data as an object keyed by day (yyyy-MM-dd) of record lists: those stored for the dbviewshopId sent
        // (or one of the suspend form's dbviewshopIdStr) by the day of their captureTime; {} with none
        if (last.equals("getRecordsForXundian")) {
            List<String> shops = Arrays.asList(str(params.getOrDefault("dbviewshopIdStr", params.get("dbviewshopId"))).split(","));
            Map<String, List<Map<String, Object>>> days = new TreeMap<>();
            records.stream().filter(r -> shops.contains(str(r.get("dbviewshopId"))) && str(r.get("captureTime")).length() >= 10)
                    .forEach(r -> days.computeIfAbsent(str(r.get("captureTime")).substring(0, 10), d -> new ArrayList<>()).add(r));
            return envelope(days, days.size());
        }
        List<Map<String, Object>> found = new ArrayList<>();
        Map<String, String> renamed = FILTERS.getOrDefault(key.replaceFirst("/v\\d+$", ""), FILTERS.getOrDefault(resource(key), Map.of()));
        for (Map<String, Object> r : records) {
            boolean match = true;
            for (Map.Entry<String, Object> p : params.entrySet()) {
                String field = renamed.getOrDefault(p.getKey(), p.getKey()), name = field.replaceFirst("^[!^]", ""), value = String.valueOf(p.getValue());
                // a comma list (room-check my-records' statuses "ai_reviewed,submitted,reviewed") matches any of its items
                boolean same = String.valueOf(r.get(name)).equals(value) || value.contains(",") && Arrays.asList(value.split(",")).contains(String.valueOf(r.get(name)));
                if (!PAGE_KEYS.contains(p.getKey()) && !str(p.getValue()).isEmpty() && (r.containsKey(name) || field.startsWith("^")) && same == field.startsWith("!")) match = false;
            }
            for (Map.Entry<String, String> f : renamed.entrySet()) // a tree read without its parent: the top nodes
                if (f.getValue().startsWith("^") && str(params.get(f.getKey())).isEmpty() && !str(r.get(f.getValue().substring(1))).isEmpty()) match = false;
            if (match) found.add(r);
        }
        boolean byOffset = params.containsKey("index") && params.containsKey("num"); // offset paging (the problem lists): index is the first record's offset, num the page size
        // num without index pages by a cursor (the handover list's last id): its first page
        int size = byOffset ? intParam(params, 1, "num") : intParam(params, Math.max(found.size(), 1), "pageSize", "size", "rows", "limit", "num");
        // most senders of index send a page's start (page × num); an index that is none is a page number from 1 (the abnormal flow, reply-me: 1, 2, 3)
        int index = intParam(params, 0, "index");
        boolean pageNumber = byOffset && index % size != 0;
        int page = pageNumber ? index : byOffset ? index / size + 1 : intParam(params, 1, "pageNum", "pageNumber", "pageNo", "page", "current", "pageIndex");
        int from = pageNumber || !byOffset ? (page - 1) * size : index;
        List<Map<String, Object>> slice = found.subList(Math.min(found.size(), from), Math.min(found.size(), from + size));
        String lower = last.toLowerCase().replace("homepage", "home"); // a home page names no paging: getHomepageTemplate, getHomePageFor..., getAppHomepageData read one record
        Object data;
        boolean dataList = dataLists.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o)), array = arrays.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o));
        if ("paged".equals(shape) || shape == null && !array && (lower.contains("list") && !dataList || lower.contains("page") || byOffset || !dataList && params.keySet().stream().anyMatch(k -> k.startsWith("page") || k.equals("num")))) {
            Map<String, Object> p = new LinkedHashMap<>();
            for (String k : List.of("list", "records", "rows", "dataList", "data", "content")) p.put(k, slice);
            for (String k : List.of("total", "totalCount")) p.put(k, found.size());
            for (String k : List.of("pages", "totalPage", "pageCount")) p.put(k, (found.size() + size - 1) / size);
            p.put("pageNum", page); p.put("pageNumber", page); p.put("current", page); p.put("pageSize", size); p.put("size", size);
            // OnResponseCallback2 of a page object reads that page under data.data
            // (and when that one object is a record whose path only names a list, e.g. getLocationList into a station summary, its newest record's fields are there too)
            if (shape == null && !found.isEmpty() && pageObjects.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o)))
                found.get(found.size() - 1).forEach(p::putIfAbsent);
            pageFields.forEach((o, fs) -> { if (key.equals(o) || key.endsWith("/" + o)) fs.forEach(k -> p.putIfAbsent(k, slice)); });
            pageHolders.forEach((o, f) -> { if (key.equals(o) || key.endsWith("/" + o)) p.putIfAbsent(f, new LinkedHashMap<>(p)); }); // the page also under the field that holds it (CrmSpyModel's page)
            data = shape == null && pageObjects.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o)) ? new LinkedHashMap<>(Map.of("total", found.size(), "data", p)) : p;
            if (typedPages.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o))) data = new LinkedHashMap<>(Map.of("type", str(params.get("type")), "data", p));
        } else if (array) data = slice; // a reader takes "data" itself as an array: the records, paged by what the read sends
        else if (shape != null) data = shaped(shape, slice, found.size());
        else if (dataList) data = slice;
        else {
            // nothing stored: where the app's model has one List field, an empty record, its count 0 and that field empty (the app's fastjson reads a bare {} into a Kotlin model as null: TrendModel's dataTimeVoList); else {} (no record: the robot map editor closes)
            Map<String, Object> none = new LinkedHashMap<>(Map.of("total", 0));
            pageFields.forEach((o, fs) -> { if (key.equals(o) || key.endsWith("/" + o)) fs.forEach(k -> none.put(k, List.of())); });
            Object record = found.isEmpty() ? none : found.get(found.size() - 1);
            // OnResponseCallback2 of one object takes its record from data.data, a read without paging too (getTaskUserDetail)
            data = found.isEmpty() && (none.size() == 1 || pageObjects.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o))) ? new LinkedHashMap<>() : pageObjects.stream().anyMatch(o -> key.equals(o) || key.endsWith("/" + o)) ? new LinkedHashMap<>(Map.of("total", found.size(), "data", record)) : record;
        }
        Map<String, Object> env = envelope(data, found.size());
        wholeRecords.forEach((o, group) -> { if (key.equals(o) || key.endsWith("/" + o)) env.put("records", group.isEmpty() || slice.isEmpty() ? slice : List.of(new LinkedHashMap<>(Map.of(group, slice)))); });
        return env;
    }

    /** Data in the form the app parses this request's answer into (learnt from its sources); "paged" is built in answer. */
    static Object shaped(String shape, Object value, Object scalar) {
        if ("list".equals(shape)) return value instanceof List ? value : List.of(value);
        if ("number".equals(shape)) return scalar;
        if ("object".equals(shape) && (value instanceof List<?> l ? l.isEmpty() ? new LinkedHashMap<>() : l.get(l.size() - 1) : value) instanceof Map<?, ?> r) { // a Map: the newest record, its keys the record's fields, not the id the stand-in gave it
            Map<Object, Object> m = new LinkedHashMap<>(r); m.remove("id"); return m; }
        if ("bool".equals(shape)) return true;
        return value;
    }

    static Map<String, Object> envelope(Object data, int total) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("result", "ok"); env.put("isError", false); env.put("desc", ""); env.put("message", "");
        env.put("msg", ""); env.put("code", "0"); env.put("stat", new LinkedHashMap<>(Map.of("code", 0, "codename", "ok")));
        env.put("total", total); env.put("data", data);
        return env;
    }

    static Map<String, Object> error(String result, String code, String message) {
        Map<String, Object> env = envelope(new LinkedHashMap<>(Map.of("errorCode", code)), 0);
        env.put("result", result); env.put("isError", true); env.put("code", code); env.put("message", message); env.put("desc", message);
        env.put("stat", new LinkedHashMap<>(Map.of("code", Integer.parseInt(code), "codename", message)));
        return env;
    }

    /** Sign-in: user name and password, or phone and SMS code; the user record echoes them, with a group (groupId) of its own. */
    static Map<String, Object> login(Map<String, Object> p) {
        String user = str(p.get("userName")), pass = str(p.get("password")), phone = str(p.get("phone"));
        boolean byPassword = !user.isEmpty() && !pass.isEmpty() && !pass.equals("d41d8cd98f00b204e9800998ecf8427e"); // md5("")
        boolean byCode = !phone.isEmpty() && !(str(p.get("msgCheckCode")) + str(p.get("code"))).isEmpty();
        // a user name keeps the password of its first sign-in; another one is refused
        if (!byPassword && !byCode || byPassword && !pass.equals(passwords.computeIfAbsent(user, k -> pass)))
            return envelope(new LinkedHashMap<>(Map.of("result", "USER_NAME_OR_PWD_ERROR", "errordescription", "Wrong user name or password")), 0);
        String name = byPassword ? user : phone;
        Map<String, Object> u = sessions.values().stream().filter(s -> name.equals(s.get("userName"))).findFirst().orElseGet(() -> {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", ids.incrementAndGet()); n.put("userName", name); n.put("showName", name);
            n.put("groupId", String.valueOf(n.get("id"))); // the user's enterprise (User.groupId): one of its own
            if (!phone.isEmpty()) n.put("mobilePhone", phone);
            newGroup(n.get("id"), name, str(p.get("nationalCode")).replaceFirst("^\\+", ""));
            return n;
        });
        return envelope(withToken(u), 0);
    }

    /** The signed-in user the Ovo-Authorization header's token names, or null. */
    static Map<String, Object> signedIn(String auth) {
        return sessions.entrySet().stream().filter(e -> auth.startsWith(e.getKey()))
                .max(Comparator.comparingInt(e -> e.getKey().length())).map(Map.Entry::getValue).orElse(null);
    }

    /** The record of a resource whose id is the user's group (its enterprise, the enterprise's config), or null. */
    static Map<String, Object> ofGroup(String resource, Map<String, Object> user) {
        return store.getOrDefault(resource, List.of()).stream().filter(r -> String.valueOf(r.get("id")).equals(str(user.get("groupId")))).findFirst().orElse(null);
    }

    /**
     * A new group's enterprise and its config, kept under the resources of their reads and writes (id = the group).
     * The enterprise: a name, its country as the app's National reads it (from the sign-in's nationalCode; the sign-in
     * screen's default 86 when none is sent; a country stored under getNationalCode names other codes), certified
     * (isPass 1) and a store enterprise (enterpriseType 1: 0 would swap the app's patrol words, see
     * CompanyConfigUtils.translateAlias). The config: the fields that the app reads without a null check, each with a
     * value that read takes (EnterpriseConfigResult through CompanyConfigUtils and the Homes' getEnterpriseConfig).
     */
    static void newGroup(Object group, String user, String nationalCode) {
        String code = nationalCode.isEmpty() ? "86" : nationalCode;
        Map<String, Object> national = new LinkedHashMap<>(Map.of("nationalCode", code));
        Map<String, Object> country = store.getOrDefault(resource("teldatro-organize/national/getNationalCode"), List.of()).stream()
                .filter(c -> code.equals(str(c.get("nationalCode")).replaceFirst("^\\+", ""))).findFirst().orElse(null);
        if (country != null) {
            if (country.get("countryCode") != null) national.put("countryCode", country.get("countryCode"));
            Object name = Objects.requireNonNullElse(country.get("englishName"), Objects.requireNonNullElse(country.get("nation"), ""));
            if (!str(name).isEmpty()) national.put("countryName", name);
        } else if (code.equals("86")) { national.put("countryCode", "CHN_MAINLAND"); national.put("countryName", "China"); }
        Map<String, Object> enterprise = new LinkedHashMap<>();
        enterprise.put("id", group); enterprise.put("name", user + " enterprise"); enterprise.put("national", national);
        enterprise.put("isPass", 1); enterprise.put("enterpriseType", 1);
        store.computeIfAbsent(ENTERPRISE, k -> new ArrayList<>()).add(enterprise);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("id", group);
        config.put("groupId", group); // getGroupId (an Int)
        config.put("signScope", 500); // the Homes' handlers and getSignScope (an Int): 500 m, getSignScope's own default for none
        config.put("defaultShopFilter", 15); // updateStoreListFilter takes four binary digits apart: 1111, every store filter (the store list's default "1000")
        config.put("validityPeriod", 3); // getDefaultValidatePeriod (an Int): its default, 3 days
        config.put("passwordLevel", 2); // getPwdLevel (an Int): its default
        config.put("defaultPasswd", "888888"); // getDefaultPasswd (a String): its default
        config.put("isCheckClear", ""); // getCheckClear (a String; its callers call contains): nothing cleared
        config.put("requiredFields", ""); // isRoleRequired, isEmployeeCodeRequired, isPhoneRequired (contains): none required
        // getAppBottomTag (fastjson into the Kotlin AppBottomTag: none for a missing field or a bare {}): the Homes' tab
        // titles, which updateTab leaves empty without one; every name blank gives the app's own titles
        config.put("appBottomTag", toJson(new LinkedHashMap<>(Map.of("homeTag", "", "depName", "", "depTop", "", "manage", "", "manageTop", "", "task", "", "taskTop", "", "myTask", ""))));
        store.computeIfAbsent(CONFIG, k -> new ArrayList<>()).add(config);
    }

    static Map<String, Object> refresh(String token) {
        Map<String, Object> u = sessions.get(token);
        return u == null ? error("INVALID_TOKEN", "9990001", "token invalid") : envelope(withToken(u), 0);
    }

    static Map<String, Object> withToken(Map<String, Object> u) {
        long now = System.currentTimeMillis();
        sessions.values().remove(u);
        String token = "token-" + URLEncoder.encode(str(u.get("userName")), StandardCharsets.UTF_8) + "-" + ids.incrementAndGet(); // sent back in a header: ASCII
        u.put("result", "ok"); u.put("token", token); u.put("createAtTimestamp", now);
        u.put("tokenExpirationTimestamp", now + 24L * 3600_000); u.put("refreshExpirationTimestamp", now + 30L * 24 * 3600_000);
        sessions.put(token, u);
        return u;
    }

    /** The server map names every service address: all of them are this stand-in. */
    static Map<String, Object> serverMap(String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : List.of("supportServerUrl", "bossServerUrl", "qrCodeServerUrl", "zuulServerUrl", "workGroupServerUrl",
                "wanjiServerUrl", "workcircleServerUrl", "loanUrl", "fileUploadAddress", "crmTiantiServerUrl", "shopwebUrl",
                "cardServerUrl", "crmTiantiH5ServerUrl", "businessServer", "wjcServerUrl", "appAlBillUrl", "appWxBillUrl",
                "aiChatServer", "signServer", "customerServiceUrl")) m.put(k, host);
        m.put("websocketServerUrl", host.replace("http:", "ws:"));
        m.put("ssl", new LinkedHashMap<>(Map.of("supportServerUrl", host, "websocketServerUrl", host.replace("http:", "ws:"))));
        return m;
    }

    // ---- resources and verbs ----

    static final Pattern VERB = Pattern.compile("^(?:batch(?=[A-Z]))?([a-z]+|[A-Z][a-z]+)");

    /** The verb a path's last part starts with ("batchSaveX" counts as save), or "". */
    static String verb(String last) {
        Matcher m = VERB.matcher(last);
        String v = m.find() ? m.group(1).toLowerCase() : "";
        return WRITE.contains(v) || DELETE.contains(v) || READ.contains(v) ? v : "";
    }

    static int verbLength(String last) {
        Matcher m = VERB.matcher(last);
        return !verb(last).isEmpty() && m.find() ? m.end() : 0;
    }

    static String resource(String key) {
        List<String> parts = new ArrayList<>(Arrays.asList(key.replaceFirst("/v\\d+$", "").split("[/.]")));
        String last = parts.remove(parts.size() - 1);
        // a last part in kebab case that starts with a verb reads as camel case ("create-or-update" is createOrUpdate,
        // "query-by-mapId" queryByMapId: both the robot map's elevator, DraggableFloatingElevatorView and MapEditActivity)
        if (last.matches("[a-z]+(?:[-_][A-Za-z0-9]+)+") && !verb(last).isEmpty()) last = Pattern.compile("[-_]([A-Za-z0-9])").matcher(last).replaceAll(m -> m.group(1).toUpperCase());
        String noun = last.substring(verbLength(last)).replaceFirst("By[A-Z]\\w*$", ""); // "...ByUserId" names a filter
        // a second verb ("saveOrUpdateRobotPath", "saveAndUpdate..."), add's "To" ("addToShopCart"), the words All, ForApp and
        // Page ("getAllCardForApp", "querySpecificAllHandoverBooks") and a transfer object's Bo/Vo/Dto name no other record
        Matcher second = Pattern.compile("^(?:Or|And)([A-Z][a-z]+)").matcher(noun);
        if (second.find() && WRITE.contains(second.group(1).toLowerCase())) noun = noun.substring(second.end());
        if (verb(last).equals("add")) noun = noun.replaceFirst("^To(?=[A-Z])", "");
        noun = noun.replaceAll("(?<=[a-z]|^)(?:All|ForApp|Page)(?![a-z])|(?<=[a-z])(?:Bo|Vo|Dto)(?=s?(?:[A-Z]|$))", "").replace('_', '-'); // "query-detect_area" reads "add-detect-area"
        if (noun.isEmpty() && !parts.isEmpty()) noun = parts.remove(parts.size() - 1);
        noun = stem(noun);
        // a noun that is its folder's names the folder's records ("shopweb-check/tag/getTags" lists what "tag/saveOrUpdate"
        // saves, "gold/video/videoList" what "gold/video/release" does)
        if (parts.size() > 1 && noun.equals(stem(parts.get(parts.size() - 1)))) parts.remove(parts.size() - 1);
        String resource = String.join("/", parts) + "/" + noun;
        return JOINS.getOrDefault(resource, resource);
    }

    /** The field a resource's records are named by besides id (a FILTERS entry that renames it to id), or null. */
    static String ownKey(String resource) {
        return FILTERS.getOrDefault(resource, Map.of()).entrySet().stream().filter(e -> e.getValue().equals("id")).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** A noun in lower case without a list's, page's or detail's suffix ("getAddressList", "getBankDetail"). */
    static String stem(String noun) {
        noun = noun.toLowerCase();
        for (String s : List.of("byids", "byid", "all", "details", "detail", "info", "bypage", "page", "list", "s"))
            if (noun.length() > s.length() && noun.endsWith(s)) noun = noun.substring(0, noun.length() - s.length());
        return noun;
    }

    static String shape(String key) {
        if (shapes.containsKey(key)) return shapes.get(key);
        for (Map.Entry<String, String> e : shapes.entrySet()) if (key.endsWith("/" + e.getKey())) return e.getValue();
        return null;
    }

    /**
     * Reads the app's sources once: a path named in a method whose callback is typed List/Int/Boolean
     * (or OnResponseCallback2 of a List) gets that shape, and so does the one path of an api method called with such a callback inline.
     */
    static void learnShapes(Path src) throws IOException {
        Map<String, List<String>> consts = new HashMap<>(), allConsts = new HashMap<>(); // allConsts: of every file
        List<String> texts = new ArrayList<>();
        // provider methods that parse an answer's data as BaseNetData<List<...>> (DataProviderOld's, called on the object)
        Set<String> listParsers = new HashSet<>();
        // and those that parse it through a page or record wrapper of com.teldatro.api.gson (DataProvider's) -> that wrapper
        Map<String, String> wrapParsers = new HashMap<>(), handed = new HashMap<>(); // handed: view methods whose body parses (their answer) with a DataProvider method -> that method (ICourseVideoView.getLiveListSuccess)
        Pattern handedTo = Pattern.compile("\\b(?:fun|public|private|protected)\\s[^;=(){}\\n]*?(\\w+)\\s*\\([^;{}]*\\)[^;{}]*\\{(?:(?!\\b(?:fun|public|private|protected)\\s)[\\s\\S]){0,600}?\\bDataProvider\\.getInstance\\(\\)\\??\\.(\\w+)\\(");
        Pattern wrapper = Pattern.compile("\\b(?:public|private|protected)\\s[^;=(){}\\n]*?\\s(\\w+)\\s*\\([^;{}]*\\)[^;{}]*\\{(?:(?!\\b(?:public|private|protected)\\s)[\\s\\S]){0,600}?TypeToken<\\w+<(BaseNetListData|BaseNetEntityData|BaseNetEntityWithType)<");
        // provider methods that parse with a date pattern (Gson's setDateFormat) into a TypeToken whose innermost class has a Date createTime -> that pattern
        Map<String, String[]> datedParsers = new HashMap<>(); Set<String> createdClasses = new HashSet<>();
        Pattern dated = Pattern.compile("\\b(?:public|private|protected)\\s[^;=(){}\\n]*?\\s(\\w+)\\s*\\([^;{}]*\\)[^;{}]*\\{(?:(?!\\b(?:public|private|protected)\\s)[\\s\\S]){0,600}?setDateFormat\\(\"([^\"]+)\"\\)(?:(?!\\b(?:public|private|protected)\\s)[\\s\\S]){0,300}?TypeToken<(?:\\w+<)*(\\w+)>");
        // per class (named by its file): its List fields of records, and whether its "data" is a Boolean
        Map<String, Set<String>> listFields = new HashMap<>(), classBools = new HashMap<>();
        Set<String> onlyList = new HashSet<>();
        Map<String, Set<String>> typedFields = new HashMap<>();
        Set<String> boolData = new HashSet<>(), listData = new HashSet<>(); // and whose "data" is a List
        Pattern listField = Pattern.compile("\\bva[lr]\\s+(\\w+)\\s*:\\s*(?:Mutable|Array)?List<\\s*(\\w+)|\\bList<\\s*(\\w+)[^;=(){}]*>\\s+(\\w+)\\s*[;=]");
        Pattern parser = Pattern.compile("fun\\s+(\\w+)\\s*\\([^{]*\\{(?:(?!\\bfun\\s)[\\s\\S]){0,600}?TypeToken<\\w+<(?:List|ArrayList|MutableList)<"
                + "|\\b(?:public|private|protected)\\s[^;=(){}\\n]*?\\s(\\w+)\\s*\\([^;{}]*\\)[^;{}]*\\{(?:(?!\\b(?:public|private|protected)\\s)[\\s\\S]){0,600}?TypeToken<\\w+<(?:List|ArrayList|MutableList)<"); // or a Java one (DataProvider.providerPresettingData)
        Pattern constant = Pattern.compile("\\b(?:val|var|String)\\s+([A-Z][A-Z0-9_]+)\\s*(?::\\s*String)?\\s*=\\s*\"([^\"]+)\"");
        Set<String> successReaders = new HashSet<>();
        // methods that read a parameter's "data" as an array (per file, by name) and callback classes whose onSuccess does; the files with callbacks
        Map<String, Set<String>> readers = new HashMap<>(); Set<String> callbackReaders = new HashSet<>(); Map<String, String> answered = new LinkedHashMap<>();
        Pattern method = Pattern.compile("\\bfun\\s+(\\w+)\\s*\\(|\\b(?:public|private|protected)\\s[^;=(){}\\n]*?\\s(\\w+)\\s*\\([^;{}]*\\)[^;{}]*\\{");
        // the answer's message (the field, getMessage() or a JSON object's "message") compared with "SUCCESS"
        Pattern successRead = Pattern.compile("(?:\\bmessage|getMessage\\(\\)|\\(\\s*\"message\"\\s*\\))\\s*(?:\\.equals(?:IgnoreCase)?\\(\\s*\"SUCCESS\"\\s*\\)|==\\s*\"SUCCESS\")"
                + "|\"SUCCESS\"\\.equals(?:IgnoreCase)?\\(\\s*(?:message|\\w+\\.getMessage\\(\\))");
        try (Stream<Path> walk = Files.walk(src)) {
            for (Path f : (Iterable<Path>) walk.filter(p -> p.toString().matches(".*\\.(java|kt)$"))::iterator) {
                String t = Files.readString(f, StandardCharsets.UTF_8);
                if (t.contains("TypeToken<")) for (Matcher m = parser.matcher(t); m.find(); ) listParsers.add(m.group(1) != null ? m.group(1) : m.group(2));
                if (t.contains("TypeToken<")) for (Matcher m = wrapper.matcher(t); m.find(); ) wrapParsers.putIfAbsent(m.group(1), m.group(2));
                if (t.contains("DataProvider.getInstance()")) for (Matcher m = handedTo.matcher(t); m.find(); ) if (!m.group(1).matches("on[A-Z]\\w*")) handed.putIfAbsent(m.group(1), m.group(2));
                if (t.contains("setDateFormat(")) for (Matcher m = dated.matcher(t); m.find(); ) datedParsers.put(m.group(1), new String[]{m.group(3), m.group(2)});
                if (Pattern.compile("\\bDate\\s+createTime\\s*[;=]|\\bva[lr]\\s+createTime\\s*:\\s*Date\\b").matcher(t).find()) createdClasses.add(f.getFileName().toString().replaceFirst("\\.\\w+$", ""));
                if (t.contains("\"SUCCESS\"")) { // methods that take an answer as successful only when its message is "SUCCESS"
                    List<Integer> bodies = new ArrayList<>(); List<String> names = new ArrayList<>();
                    for (Matcher m = method.matcher(t); m.find(); ) { bodies.add(m.end()); names.add(m.group(1) != null ? m.group(1) : m.group(2)); }
                    for (int i = 0; i < bodies.size(); i++)
                        if (successRead.matcher(t).region(bodies.get(i), i + 1 < bodies.size() ? bodies.get(i + 1) : t.length()).find()) successReaders.add(names.get(i));
                }
                String cls = f.getFileName().toString().replaceFirst("\\.\\w+$", "");
                for (Matcher m = listField.matcher(t); m.find(); )
                    if (!(m.group(1) != null ? m.group(2) : m.group(3)).matches("String|Int|Integer|Long|Double|Float|Boolean|Any|Object|Number"))
                        listFields.computeIfAbsent(cls, k -> new HashSet<>()).add(m.group(1) != null ? m.group(1) : m.group(4));
                for (Matcher m = Pattern.compile("\\bva[lr]\\s+(\\w+)\\s*:\\s*([A-Z]\\w*)\\??\\s*[,)=\\n]|\\b(?:private|public|protected)\\s+([A-Z]\\w*)\\s+(\\w+)\\s*;").matcher(t); m.find(); ) // fields of a class's type (CrmSpyModel's page: SpyPageModel)
                    typedFields.computeIfAbsent(cls, k -> new HashSet<>()).add(m.group(1) != null ? m.group(1) + ":" + m.group(2) : m.group(4) + ":" + m.group(3));
                if (listFields.getOrDefault(cls, Set.of()).size() == 1 && Pattern.compile("\\bva[lr]\\s+\\w+\\s*:|^\\s*(?:private|public|protected)\\s+(?!static\\b)[\\w<>, ]+\\s+\\w+\\s*[;=]", Pattern.MULTILINE).matcher(t).results().count() == 1) onlyList.add(cls); // a class that is nothing but one List (CartBean: goodsInfo)
                for (Matcher m = Pattern.compile("\\bva[lr]\\s+(\\w+)\\s*:\\s*Boolean\\b|\\b[Bb]oolean\\s+(\\w+)\\s*[;=]").matcher(t); m.find(); )
                    classBools.computeIfAbsent(cls, k -> new HashSet<>()).add(m.group(1) != null ? m.group(1) : m.group(2));
                if (Pattern.compile("\\bva[lr]\\s+data\\s*:\\s*Boolean\\b|\\b[Bb]oolean\\s+data\\s*[;=]").matcher(t).find()) boolData.add(cls);
                if (Pattern.compile("\\bva[lr]\\s+data\\s*:\\s*(?:Mutable|Array)?List<|\\bList<[^;=(){}]*>\\s+data\\s*[;=]").matcher(t).find()) listData.add(cls);
                for (Matcher m = constant.matcher(t); m.find(); ) allConsts.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
                if (t.contains("JSONArray")) arrayReaders(t, f.toString(), cls, readers, callbackReaders);
                if (t.contains("Callback") || t.contains("RResponse")) answered.put(f.toString(), t);
                if (!t.contains("Callback")) continue;
                texts.add(t);
                for (Matcher m = constant.matcher(t); m.find(); ) consts.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
            }
        }
        String typed = "Callback(2?)<\\s*(?:(List|ArrayList|MutableList|JSONArray)|(Int|Integer|Long)|(Boolean))\\b";
        Pattern marker = Pattern.compile(typed), head = Pattern.compile("\\s(\\w+)\\s*\\(");
        Pattern ref = Pattern.compile("\"([^\"\\s]+)\"|\\b([A-Z][A-Z0-9_]{2,})\\b");
        Map<String, Set<String>> byMethod = new HashMap<>();
        Set<String> declared = new HashSet<>();
        for (String t : texts)
            for (String chunk : t.split("\n(?=\\s*(?:@\\w+\\s*)*(?:(?:public|private|protected|internal|override|open|static|suspend)\\s+)*(?:fun\\s|(?:public|private|protected)\\s[^=;\n]*\\())")) {
                Set<String> paths = new LinkedHashSet<>(), elsewhere = new LinkedHashSet<>(); // elsewhere: by a constant declared once, in a file without callbacks (DataManager's)
                for (Matcher r = ref.matcher(chunk); r.find(); )
                    for (String v : r.group(1) != null ? List.of(r.group(1)) : consts.getOrDefault(r.group(2), allConsts.getOrDefault(r.group(2), List.of()).size() == 1 ? allConsts.get(r.group(2)) : List.of())) {
                        String p = v.replaceAll("^https?://[^/]+", "").replaceAll("[?#].*", "").replaceAll("/+", "/").replaceAll("^/|/$", "");
                        if (p.matches("[A-Za-z0-9_-]+([/.][A-Za-z0-9_{}-]+)+") && !p.matches(".*\\.(png|jpg|html|mp4)$")) (r.group(1) == null && !consts.containsKey(r.group(2)) ? elsewhere : paths).add(p.replaceFirst("\\.action$", ""));
                    }
                Matcher e = marker.matcher(chunk); // such a path alone in its method takes its callback's shape (Home's pending groups: PendingApi.getTodoGroup)
                if (paths.isEmpty() && elsewhere.size() == 1 && e.find() && kind(e, 1) != null) shapes.putIfAbsent(elsewhere.iterator().next(), kind(e, 1));
                Matcher a = Pattern.compile("Callback<\\s*(\\w+)\\s*>[\\s\\S]*?\\b\\1(?:::class\\.java|\\.class)\\b").matcher(chunk); // or passes the reader's class (PendingApi.getTodoCalendar's PendingCalendar): with one List field, a page with its rows under that name (dailyTodoList)
                if (paths.isEmpty() && elsewhere.size() == 1 && a.find() && listFields.getOrDefault(a.group(1), Set.of()).size() == 1) { pageFields.computeIfAbsent(elsewhere.iterator().next(), k -> new HashSet<>()).addAll(listFields.get(a.group(1))); shapes.putIfAbsent(elsewhere.iterator().next(), "paged"); }
                Matcher h = head.matcher(chunk.substring(0, Math.min(chunk.length(), 300)));
                Matcher c = Pattern.compile("(?m)^(?:\\w+[ \\t]+)*(?:class|object|interface)[ \\t]+(\\w+)").matcher(t); // and under its class's name too (ElectronicTagApi.getUpdateRecord: another api has a getUpdateRecord)
                if (e.find(0) && h.find() && c.find()) declared.add(c.group(1) + "." + h.group(1)); // an api method with a callback, its path a constant of another file (LabelApi.getLabelList)
                if (paths.isEmpty()) continue;
                h.reset(); c.reset();
                if (h.find()) for (String k : c.find() ? List.of(h.group(1), c.group(1) + "." + h.group(1)) : List.of(h.group(1))) byMethod.computeIfAbsent(k, x -> new HashSet<>()).addAll(paths);
                Matcher m = marker.matcher(chunk);
                if (m.find() && kind(m, 1) != null) for (String p : paths) shapes.putIfAbsent(p, kind(m, 1));
                if (m.find(0) && "paged".equals(kind(m, 1)) && h.find(0) && !READ.contains(verb(h.group(1)))) listWrites.addAll(paths); // not getTaskModifyRecord's changeTaskList
                Matcher o = Pattern.compile("Callback(2?)<\\s*(\\w+)").matcher(chunk); // the chunk's first callback: a Callback2 of one object
                if (o.find() && !o.group(1).isEmpty() && !o.group(2).matches("List|ArrayList|MutableList|JSONArray|Int|Integer|Long|Boolean|String|Object|Any")) pageObjects.addAll(paths);
                if (o.find(0) && listFields.getOrDefault(o.group(2), Set.of()).size() == 1) for (String p : paths) pageFields.computeIfAbsent(p, k -> new HashSet<>()).addAll(listFields.get(o.group(2)));
                List<String> held = o.find(0) && !listFields.containsKey(o.group(2)) ? typedFields.getOrDefault(o.group(2), Set.of()).stream().filter(f -> !f.startsWith("data:") && listFields.getOrDefault(f.split(":")[1], Set.of()).size() == 1 // a class without lists that holds its page in one field of a page's class (CrmSpyModel's page: SpyPageModel's records)
                        && Set.of("list", "records", "rows", "dataList", "data", "content").containsAll(listFields.get(f.split(":")[1]))).toList() : List.of();
                if (held.size() == 1) for (String p : paths) pageHolders.put(p, held.get(0).split(":")[0]);
            }
        // A path (alone, after "/" or a "$base/" prefix) whose answer's "data" text is read with parseArray (or Gson into a
        // List) before the next path is named, or whose answer goes to a provider method that parses it as
        // BaseNetData<List<...>> (DataProviderOld): a list. One whose "data" text is read as an object
        // (JSONObject/parseObject) elsewhere is no list.
        Pattern literal = Pattern.compile("\"(?:\\$\\w+)?/?([A-Za-z0-9_-]+(?:/[A-Za-z0-9_-]+)+)(?:\\.action)?\""), data = Pattern.compile("(\\w+)\\s*(?::\\s*\\w+\\??\\s*)?=[^;\\n]*\\.(?:opt|get)String\\(\"data\"\\)");
        Set<String> listed = new LinkedHashSet<>(), objects = new HashSet<>();
        Map<String, String> wrapped = new LinkedHashMap<>(); // path -> the wrapper its answer's parser reads it through
        for (String t : texts)
            for (Matcher l = literal.matcher(t); l.find(); ) {
                String after = t.substring(l.end(), Math.min(t.length(), l.end() + 2000));
                Matcher next = literal.matcher(after);
                String window = next.find() ? after.substring(0, next.start()) : after;
                Matcher d = data.matcher(window);
                for (Matcher c = Pattern.compile("\\b[A-Z]\\w*(?:\\.getInstance\\(\\)\\??)?\\.(\\w+)\\(").matcher(window); c.find(); ) { // on the object or its instance
                    if (listParsers.contains(c.group(1))) listed.add(l.group(1));
                    if (wrapParsers.containsKey(c.group(1))) wrapped.putIfAbsent(l.group(1), wrapParsers.get(c.group(1)));
                    if (datedParsers.containsKey(c.group(1)) && createdClasses.contains(datedParsers.get(c.group(1))[0])) createTimes.put(resource(l.group(1)), datedParsers.get(c.group(1))[1]);
                }
                // one of the paths a variable is given, the request sent with that variable (lib_sign's MyApplicationsPresenter: url = ".../showUserApply")
                Matcher v = Pattern.compile("\\b(\\w+)\\s*(?::\\s*String\\??\\s*)?=\\s*$").matcher(t.substring(Math.max(0, l.start() - 60), l.start()));
                Matcher sent = Pattern.compile("\\(\\s*(?:\\w+\\s*,\\s*)?" + (v.find() ? v.group(1) : "(?!)") + "\\s*,").matcher(after);
                for (Matcher c = Pattern.compile("\\b\\w*[vV]iew(?:\\(\\))?\\s*[?!]*\\.(\\w+)\\(").matcher(window); c.find(); ) // or the view method the callback hands it to
                    if (wrapParsers.containsKey(handed.getOrDefault(c.group(1), ""))) wrapped.putIfAbsent(l.group(1), wrapParsers.get(handed.get(c.group(1))));
                if (sent.find()) for (Matcher c = Pattern.compile("\\b[A-Z]\\w*(?:\\.getInstance\\(\\)\\??)?\\.(\\w+)\\(").matcher(after.substring(sent.end(), Math.min(after.length(), sent.end() + 1500))); c.find(); )
                    if (wrapParsers.containsKey(c.group(1))) wrapped.putIfAbsent(l.group(1), wrapParsers.get(c.group(1)));
                if (Pattern.compile("parseArray\\(\\s*(?:\\w+|JSONObject\\(\\w+\\))\\.(?:opt|get)String\\(\"data\"\\)").matcher(window).find()) listed.add(l.group(1)); // the answer, or JSONObject(answer) (the privileges)
                Matcher g = Pattern.compile("fromJson\\(\\s*\\w+\\s*,\\s*(\\w+)(?:::class\\.java|\\.class)\\s*\\)").matcher(window); // the answer read whole into a class whose "data" is a Boolean
                if (g.find() && boolData.contains(g.group(1))) shapes.putIfAbsent(l.group(1), "bool");
                Matcher into = Pattern.compile("TypeToken<\\s*(?:Mutable|Array)?List<\\s*(\\w+)").matcher(window); // records read into a class: its Boolean fields answer as booleans
                if (into.find() && classBools.containsKey(into.group(1))) boolFields.computeIfAbsent(resource(l.group(1)), k -> new HashSet<>()).addAll(classBools.get(into.group(1)));
                if (NUMBER.matcher(window).find()) shapes.putIfAbsent(l.group(1), "number"); // its "data" read as a number (getParentNvrType: JSON.parseObject(answer).getInteger("data"))
                if (!d.find()) continue;
                if (Pattern.compile("parseArray\\(\\s*" + d.group(1) + "\\b|fromJson\\(\\s*" + d.group(1) + "\\s*,\\s*object\\s*:\\s*TypeToken<(?:List|ArrayList|MutableList)<").matcher(window).find()) listed.add(l.group(1));
                else if (Pattern.compile("(?:JSONObject|parseObject)\\(\\s*" + d.group(1) + "\\b").matcher(window).find()) objects.add(l.group(1));
            }
        for (String p : listed) if (!objects.contains(p)) shapes.putIfAbsent(p, "list");
        // Its answer read through a wrapper: BaseNetListData a page, whatever the request sends; BaseNetEntityData the record
        // found, or the page asked for, under data.data, as an OnResponseCallback2 of one object reads it; BaseNetEntityWithType the page
        // under data.data as {totalCount, content}, beside the type sent. (Nothing calls the parsers of BaseFlowListEntity, BaseFlowDetailEntity.)
        wrapped.forEach((p, w) -> {
            if (!w.equals("BaseNetEntityData")) shapes.putIfAbsent(p, "paged");
            if (w.equals("BaseNetEntityData")) pageObjects.add(p);
            if (w.equals("BaseNetEntityWithType")) typedPages.add(p);
        });
        // A request whose answer goes (in its callback, or through the view method the callback hands it to) to a method that
        // takes it as successful only when its message is "SUCCESS" (DataProvider.providerDeviceData, providerSnapshotData,
        // providerPresettingData, RobotDeviceUpdateActivity.getUpGradeStatusSuccess): its answers carry that message.
        Pattern success = Pattern.compile(successReaders.isEmpty() ? "(?!)" : "\\b(?:" + String.join("|", successReaders) + ")\\(");
        // A request (OkHttpRequest.get/post, path or constant) whose answer's "data" is read (itself, not a field of it) into a TypeToken of a List: a list where one record would go (page parameters sent with it do not make it a page).
        Pattern call = Pattern.compile("OkHttpRequest\\.\\w+\\(\\s*(?:\"([^\"]+)\"|(?:\\w+\\.)*([A-Z][A-Z0-9_]{2,})\\b)");
        Pattern wholeList = Pattern.compile("(?:TypeReference|TypeToken)<\\s*\\w+<\\s*(?:Mutable|Array)?List<");
        Pattern intoList = Pattern.compile("String\\(\"data\"\\)(?:(?!String\\(|JSONObject\\(|JSONArray\\()[\\s\\S]){0,400}?(?:TypeToken<\\s*(?:Mutable|Array)?List<|fromJson<\\s*(?:Mutable|Array)?List<[^(]*\\((?!\\s*JSONObject\\([^)]*\\)\\.optString\\(\"(?!data\"))|ListType\\(\\))"); // not a field of it (getShopModules' my, getUserPosts' list)
        for (String t : texts)
            for (Matcher c = call.matcher(t); c.find(); ) {
                List<String> named = c.group(1) != null ? List.of(c.group(1)) : allConsts.getOrDefault(c.group(2), List.of());
                int end = t.indexOf("OkHttpRequest.", c.end());
                String seg = t.substring(c.end(), end < 0 ? Math.min(t.length(), c.end() + 3000) : end);
                int at = seg.indexOf("String(\"data\")"); // the answer's own "data" is the first read; a later one is a field of it
                Matcher whole = wholeList.matcher(seg); // or the answer is read whole as a BaseNetData<List<...>> first
                if (named.size() == 1 && (at >= 0 && intoList.matcher(seg).region(at, seg.length()).lookingAt()
                        || whole.find() && (at < 0 || whole.start() < at)))
                    dataLists.add(named.get(0).replaceAll("^/+", ""));
                Matcher twice = Pattern.compile("\\b(\\w+)\\s*(?::\\s*\\w+\\??\\s*)?=\\s*(?:new\\s+)?JSONObject\\(\\s*\\w+\\s*\\)\\.optString\\(\"data\"\\)[\\s\\S]{0,300}?\\b(\\w+)\\s*(?::\\s*\\w+\\??\\s*)?=\\s*(?:new\\s+)?JSONObject\\(\\s*\\1\\s*\\)\\.optString\\(\"data\"\\)[\\s\\S]{0,300}?JSONObject\\(\\s*\\2\\s*\\)").matcher(seg); // its "data" text's "data" read as an object: a page under data.data, as for an api method (the sign records' data.data.content)
                if (named.size() == 1 && twice.find()) pageObjects.add(named.get(0).replaceAll("^/+", ""));
                if (named.size() == 1 && success.matcher(seg.substring(0, Math.min(seg.length(), 1500))).find()) successPaths.add(named.get(0).replaceAll("^/+", "").replaceFirst("\\.action$", ""));
            }
        // A path a local variable holds only when a value is set (FragmentCheckCenterList's url = ".../getRecordSceneTask" under if (mSceneryId != null)),
        // whose callback's branch for that value (the else of if (mSceneryId == null)) parses the answer's "data" text with parseArray: a list.
        Pattern chosen = Pattern.compile("if\\s*\\((\\w+)\\s*!=\\s*null\\)\\s*\\{\\s*(\\w+)\\s*=\\s*\"([^\"]+)\"[\\s\\S]{0,800}?OkHttpRequest\\.\\w+\\([^;]*?\\b\\2\\b[\\s\\S]{0,800}?(\\w+)\\s*=\\s*\\w+\\.optString\\(\"data\"\\)[\\s\\S]{0,800}?if\\s*\\(\\s*\\1\\s*==\\s*null\\s*\\)\\s*\\{");
        for (String t : texts)
            for (Matcher v = chosen.matcher(t); v.find(); )
                if (Pattern.compile("\\s*else\\s*\\{[\\s\\S]{0,300}?parseArray\\(\\s*" + v.group(4) + "\\s*,").matcher(t).region(v.end() - 1 + block(t, v.end() - 1).length(), t.length()).lookingAt()) dataLists.add(v.group(3));
        // An api method of one path called with a String callback whose answer's "data" text goes into a JSONArray (or a Gson List): a list.
        Pattern viaApi = Pattern.compile("\\.(\\w+)\\((?:[^;{}()]|\\([^;{}()]*\\)){0,300}?(?:object\\s*:|new)\\s*\\w*Callback(2?)(?:<\\s*(String|Any|Object)\\??\\s*>)?\\(\\)");
        for (String t : texts)
            for (Matcher m = viaApi.matcher(t); m.find(); ) {
                Matcher r = Pattern.compile("(\\w+)(?:\\.\\w+\\(\\))?\\s*$").matcher(t.substring(Math.max(0, m.start() - 80), m.start())); // the api the call names (ElectronicTagApi.getInstance()) picks its own path
                Set<String> paths = byMethod.getOrDefault(r.find() ? r.group(1) + "." + m.group(1) : "", byMethod.getOrDefault(m.group(1), Set.of()));
                String seg = t.substring(m.end(), Math.min(t.length(), m.end() + 1500));
                if (paths.size() == 1 && success.matcher(seg).find()) successPaths.add(paths.iterator().next()); // its answer handed to a reader of message "SUCCESS" (the robot's upgrade status)
                Matcher d = data.matcher(seg);
                if (paths.size() == 1 && d.find() && Pattern.compile("JSONArray\\(\\s*" + d.group(1) + "\\b").matcher(seg).find()) dataLists.add(paths.iterator().next());
                else if (paths.size() == 1 && d.find(0) && Pattern.compile("(?:fromJson(?:<[^(]*>)?|parseObject)\\(\\s*" + d.group(1) + "\\s*,\\s*object\\s*:\\s*(?:TypeToken|TypeReference)<\\s*(?:Mutable|Array)?List<").matcher(seg).find()) shapes.putIfAbsent(paths.iterator().next(), "list"); // or into a Gson List (the AI chat's sessions and messages), or a fastjson one (the audit org levels)
                Matcher o = Pattern.compile("(\\w+)\\s*=\\s*\\w+\\.getJSONObject\\(\"data\"\\)\\s+[^;]*?\\1\\.getJSONArray\\(\"data\"\\)").matcher(seg); // or its "data" read as an object whose "data" is an array: a page (the handover book's search types)
                if (paths.size() == 1 && o.find()) shapes.putIfAbsent(paths.iterator().next(), "paged");
                if (paths.size() == 1 && NUMBER.matcher(seg).find()) shapes.putIfAbsent(paths.iterator().next(), "number"); // or as a number (getUserInformationCount: JsonUtil.getJsonValue(answer, "data").toString().toDouble())
                if (paths.size() == 1 && d.find(0) && Pattern.compile("parseObject\\(\\s*" + d.group(1) + "\\s*,\\s*Map(?:::class\\.java|\\.class)").matcher(seg).find()) shapes.putIfAbsent(paths.iterator().next(), "object"); // or as a Map (TrainRecordDetailPresenter's goods): one object
                String x = d.find(0) ? d.group(1) : "-";
                Matcher n = Pattern.compile("\\b(?!" + x + "\\b)(\\w+)\\s*(?::\\s*\\w+\\??\\s*)?=\\s*JSONObject\\(\\s*" + x + "\\s*\\)\\.optString\\(\"data\"\\)[\\s\\S]*?JSONObject\\(\\s*\\1\\s*\\)").matcher(seg); // or its "data" text's "data" read as an object: a page under data.data, as OnResponseCallback2 reads it (the sales ranking's records)
                if (paths.size() == 1 && m.group(2).isEmpty() && n.find()) pageObjects.add(paths.iterator().next());
                int at = seg.indexOf("String(\"data\")"); // or its "data" text read into a List where it is read (the CRM store choice's parseArray(json.optString("data")), the express lists' Gson List)
                if (paths.size() == 1 && at >= 0 && (intoList.matcher(seg).region(at, seg.length()).lookingAt() || Pattern.compile("parseArray\\(\\s*(?:\\w+|(?:new\\s+)?JSONObject\\(\\w+\\))\\.(?:opt|get)$").matcher(seg.substring(0, at)).find())) dataLists.add(paths.iterator().next());
                if (paths.size() == 1 && "2".equals(m.group(2)) && m.group(3) != null && m.group(3).matches("Any|Object") && Pattern.compile("(?:parseObject|JSONObject)\\(\\s*\\w+\\??\\.toString\\(\\)\\s*\\)").matcher(seg).find()) pageObjects.add(paths.iterator().next()); // an OnResponseCallback2 of Any whose object is parsed as one JSON object: a page under data.data (the passenger flow details' list)
                Matcher w = Pattern.compile("onSuccess\\(\\s*(\\w+)[\\s\\S]*?fromJson(?:<\\w+>)?\\(\\s*\\1\\s*,\\s*(\\w+)(?:::class\\.java|\\.class)\\s*\\)").matcher(seg); // or the whole answer into a class whose "data" is a List (the mall's rankings: GoodsModel)
                if (paths.size() == 1 && w.find() && listData.contains(w.group(2))) shapes.putIfAbsent(paths.iterator().next(), "list");
                Matcher wl = Pattern.compile("onSuccess\\(\\s*(\\w+)[\\s\\S]*?fromJson\\(\\s*\\1\\s*,\\s*object\\s*:\\s*TypeToken<\\s*\\w+<\\s*(?:Mutable|Array)?List<").matcher(seg); // or into a Gson Wrapper<List<...>> (the store credit's module scores: CreditResponse<MutableList<ModuleScore>>)
                if (paths.size() == 1 && wl.find()) shapes.putIfAbsent(paths.iterator().next(), "list");
                Matcher g = Pattern.compile("[^\n]*?(?:\\b(?!(?:Mutable|Array)?List<)\\w+<)+(\\w+)>").matcher(seg).region(seg.lastIndexOf('\n', Math.max(0, seg.indexOf("fromJson"))) + 1, seg.length()); // its answer read with Gson into Wrapper<Model> (declared, typed or in the TypeToken on the line of its first fromJson): the innermost model's one List field names a page's rows too (the tag server's pricetagList)
                if (paths.size() == 1 && seg.contains("fromJson") && g.lookingAt() && listFields.getOrDefault(g.group(1), Set.of()).size() == 1) pageFields.computeIfAbsent(paths.iterator().next(), k -> new HashSet<>()).addAll(listFields.get(g.group(1)));
            }
        // A path whose String callback reads the answer's own "records" (ShoppingCartPresenter: JSONObject(data).optString("records"),
        // not data.records) gets its page's rows there too; read into a List of a class that is nothing but one List (CartBean,
        // whose goodsInfo the cart shows from the first element), the rows are that one element's list.
        for (String t : texts)
            for (Matcher l = literal.matcher(t); l.find(); ) {
                String after = t.substring(l.end(), Math.min(t.length(), l.end() + 2000));
                Matcher next = literal.matcher(after), cb = Pattern.compile("onSuccess\\(\\s*(\\w+)\\s*:\\s*String").matcher(after);
                String window = next.find() ? after.substring(0, next.start()) : after;
                if (!cb.find() || cb.start() > window.length()) continue;
                Matcher r = Pattern.compile("\\bJSONObject\\(\\s*" + cb.group(1) + "\\s*\\)\\.(?:opt|get)(?:String|JSONArray)\\(\\s*\"records\"\\s*\\)").matcher(window);
                if (!r.find()) continue;
                Matcher into = Pattern.compile("TypeToken<\\s*(?:Mutable|Array)?List<\\s*(\\w+)").matcher(window).region(r.end(), window.length());
                wholeRecords.put(l.group(1), into.find() && onlyList.contains(into.group(1)) ? listFields.get(into.group(1)).iterator().next() : "");
            }
        Pattern inline = Pattern.compile("\\.(\\w+)\\((?:[^;{}()]|\\([^;{}()]*\\)){0,300}?(?:object\\s*:|new)\\s*\\w*" + typed);
        for (String t : texts)
            for (Matcher m = inline.matcher(t); m.find(); ) {
                Matcher r = Pattern.compile("(\\w+)(?:\\.Companion)?(?:\\.\\w+\\(\\))?\\s*$").matcher(t.substring(Math.max(0, m.start() - 80), m.start()));
                String own = r.find() ? r.group(1) + "." + m.group(1) : ""; // the api the call names: its own method, not another api's of that name (MemberShipApi.getLabelList)
                Set<String> paths = byMethod.getOrDefault(own, declared.contains(own) ? Set.of() : byMethod.getOrDefault(m.group(1), Set.of()));
                if (paths.size() == 1 && kind(m, 2) != null) shapes.putIfAbsent(paths.iterator().next(), kind(m, 2));
            }
        // A request (OkHttpRequest.get/post with a path, a constant or a local variable holding one, or an api method of one
        // path) whose callback takes the answer's own "data" as an array: in its body, in a method of its file or a view
        // method it hands the answer to (onGetOrganizesTree), or in a callback class of its own (CalculatorRequestCallback).
        Set<String> viewReaders = new HashSet<>();
        readers.values().forEach(viewReaders::addAll);
        Pattern request = Pattern.compile("\\.(\\w+)\\("), receiver = Pattern.compile("(\\w+)(?:\\.\\w+\\(\\))?\\s*[?!]*\\.$");
        Pattern first = Pattern.compile("\\(\\s*(?:[^,;()]*?\\+\\s*)?(?:\"([^\"]+)\"|(?:\\w+\\.)*([A-Z][A-Z0-9_]{2,})|(\\w+))\\s*[,)]");
        Pattern answer = Pattern.compile("\\bon(?:Success|Response)\\s*\\(\\s*(?:final\\s+)?(?:[\\w.]+(?:<[^>]*>)?\\??\\s+)?(\\w+)\\s*[:)]"); // the callback's parameter: the answer
        Pattern callback = Pattern.compile("(?:object\\s*:|\\bnew)\\s*[\\w.]+(?:<[^{;]*?>)?\\s*\\([^(){};]*\\)\\s*\\{|\\b(\\w+)\\(");
        for (Map.Entry<String, String> file : answered.entrySet()) {
            String t = file.getValue();
            for (Matcher m = request.matcher(t); m.find(); ) {
                Set<String> paths = new HashSet<>();
                boolean okHttp = t.startsWith("OkHttpRequest", m.start() - 13);
                if (!okHttp && !byMethod.containsKey(m.group(1))) continue;
                if (okHttp) { // OkHttpRequest: its first argument
                    Matcher a = first.matcher(t).region(m.end() - 1, t.length());
                    if (!a.lookingAt()) continue;
                    if (a.group(1) != null) paths.add(a.group(1));
                    else if (a.group(2) != null) paths.addAll(allConsts.getOrDefault(a.group(2), List.of()));
                    else { // a local variable holding the path, declared before the call (CheckRankingActivity's urlPath)
                        Matcher v = Pattern.compile("\\b(?:val|var|String)\\s+" + a.group(3) + "\\s*(?::\\s*String\\??)?\\s*=\\s*\"([^\"]+)\"").matcher(t.substring(Math.max(0, m.start() - 3000), m.start()));
                        while (v.find()) { paths.clear(); paths.add(v.group(1)); }
                    }
                } else { // an api method: the path of the api's own method (CrmApi.getInstance().getLinkManList)
                    Matcher r = receiver.matcher(t.substring(Math.max(0, m.start() - 80), m.start() + 1));
                    paths.addAll(byMethod.getOrDefault((r.find() ? r.group(1) : "") + "." + m.group(1), byMethod.get(m.group(1))));
                }
                if (paths.size() != 1) continue;
                String args = block(t, m.end() - 1);
                boolean array = false;
                for (Matcher c = callback.matcher(args); c.find(); ) {
                    if (c.group(1) != null) { if (array = callbackReaders.contains(c.group(1))) break; continue; }
                    String body = block(args, c.end() - 1);
                    Set<String> answers = new HashSet<>();
                    for (Matcher o = answer.matcher(body); o.find(); ) answers.add(o.group(1));
                    array = !answers.isEmpty() && readsDataArray(body, answers, readers.getOrDefault(file.getKey(), Set.of()), viewReaders);
                    break; // the request's own callback only
                }
                if (array) arrays.add(paths.iterator().next().replaceAll("^https?://[^/]+", "").replaceFirst("^\\$\\{?\\w+}?", "").replaceAll("[?#].*", "").replaceAll("/+", "/").replaceAll("^/|/$", "").replaceFirst("\\.action$", ""));
            }
        }
    }

    /** An answer's own "data" read as a number: fastjson getInteger("data") of it, or JsonUtil.getJsonValue(answer, "data") made a number. */
    static final Pattern NUMBER = Pattern.compile("\\bJSON\\.parseObject\\(\\s*\\w+\\s*\\)\\s*\\.get(?:Integer|IntValue|Long|LongValue|Double)\\(\\s*\"data\"\\s*\\)|\\b(\\w+)\\s*=\\s*JsonUtil\\.getJsonValue\\(\\s*\\w+\\s*,\\s*\"data\"\\s*\\)[\\s\\S]{0,300}?\\b\\1\\.toString\\(\\)\\.to(?:Double|Int|Long)\\(");

    /** Records in readers (by file) the methods that read a parameter's "data" as an array, and in callbacks the callback classes whose onSuccess does. */
    static final Pattern DECLARED = Pattern.compile("\\bfun\\s+(?:<[^>]*>\\s*)?(\\w+)\\s*\\(|\\b(?:public|private|protected)\\s[^;=(){}\\n]*?\\s(\\w+)\\s*\\("),
            BODY = Pattern.compile("[^{};=()]*\\{"), PARAM = Pattern.compile("(\\w+)\\s*:|(\\w+)\\s*$");

    static void arrayReaders(String t, String file, String cls, Map<String, Set<String>> readers, Set<String> callbacks) {
        boolean callback = Pattern.compile("\\bclass\\s+" + cls + "\\b[^{]*?(?::|extends)\\s*[\\w.]*(?:Callback|RResponse)").matcher(t).find();
        for (int round = 0; round < 2; round++) // twice: a method handing its parameter to another that reads it
            for (Matcher m = DECLARED.matcher(t); m.find(); ) {
                String name = m.group(1) != null ? m.group(1) : m.group(2), params = block(t, m.end() - 1);
                Matcher brace = BODY.matcher(t).region(m.end() - 1 + params.length(), t.length());
                if (!brace.lookingAt()) continue; // no body, or an expression body
                String body = block(t, brace.end() - 1);
                if (!body.contains("\"data\"") && !readers.containsKey(file)) continue;
                Set<String> names = new HashSet<>();
                for (String p : params.substring(1, Math.max(1, params.length() - 1)).split(",")) {
                    Matcher n = PARAM.matcher(p.replaceFirst("=.*", "").trim());
                    if (n.find()) names.add(n.group(1) != null ? n.group(1) : n.group(2));
                }
                if (names.isEmpty() || !readsDataArray(body, names, readers.getOrDefault(file, Set.of()), Set.of())) continue;
                if (name.matches("on(?:Success|Response)")) { if (callback) callbacks.add(cls); }
                else readers.computeIfAbsent(file, k -> new HashSet<>()).add(name);
            }
    }

    /**
     * Whether code reads the "data" of an answer named by one of names (its text, or the object parsed from it) as an array:
     * getJSONArray/optJSONArray("data") of it, its "data" checked "is JSONArray", JSONArray(its optString("data")), or the
     * answer handed to a method of this file (local) or, called on an object, of any file (elsewhere) that reads it so.
     */
    static boolean readsDataArray(String code, Set<String> names, Set<String> local, Set<String> elsewhere) {
        String parse = "(?:\\b(?:JSON|JSONObject)\\.parseObject|\\bJSONObject)\\(\\s*";
        if (!code.contains("JSONArray") && Stream.concat(local.stream(), elsewhere.stream()).noneMatch(n -> code.contains(n + "("))) return false;
        Set<String> o = new HashSet<>(names);
        for (int round = 0; round < 2; round++) // the objects parsed from the answer, and from those
            for (Matcher m = Pattern.compile("\\b(\\w+)\\s*(?::\\s*[\\w.]+\\??\\s*)?=\\s*(?:new\\s+)?[\\w.]*?" + parse + "(\\w+)(?:\\??\\.toString\\(\\))?\\s*(?:\\?:\\s*\"\")?\\s*\\)(?!\\s*[?!]*\\.)").matcher(code); m.find(); )
                if (o.contains(m.group(2))) o.add(m.group(1));
        String any = "(?:" + String.join("|", o) + ")", answer = "(?:\\b" + any + "\\s*[?!]*|" + parse + any + "(?:\\??\\.toString\\(\\))?\\s*(?:\\?:\\s*\"\")?\\s*\\)\\s*)";
        if (Pattern.compile(answer + "\\.(?:get|opt)JSONArray\\(\\s*\"data\"\\s*\\)").matcher(code).find()) return true;
        for (Matcher m = Pattern.compile("\\b(\\w+)\\s*(?::\\s*\\w+\\??\\s*)?=\\s*" + answer + "(?:\\[\\s*\"data\"\\s*\\]|\\.get\\(\\s*\"data\"\\s*\\))").matcher(code); m.find(); )
            if (Pattern.compile("\\b" + m.group(1) + "\\s+(?:is|instanceof)\\s+JSONArray\\b|\\bwhen\\s*\\(\\s*" + m.group(1) + "\\s*\\)\\s*\\{[\\s\\S]{0,1500}?\\bis\\s+JSONArray\\b").matcher(code).find()
                    && !Pattern.compile("\\bis\\s+[\\w.]*JSONObject\\s*->\\s*" + m.group(1) + "\\s*[?!]*\\.(?:get|opt)JSONArray\\(").matcher(code).find()) return true; // one that takes an object's array too takes a page (CheckTabFragment's stores)
        if (Pattern.compile("JSONArray\\(\\s*" + answer + "\\.(?:get|opt)String\\(\\s*\"data\"\\s*\\)").matcher(code).find()) return true;
        for (Matcher m = Pattern.compile("\\b(\\w+)\\s*(?::\\s*\\w+\\??\\s*)?=\\s*" + answer + "\\.(?:get|opt)String\\(\\s*\"data\"\\s*\\)").matcher(code); m.find(); )
            if (Pattern.compile("JSONArray\\(\\s*" + m.group(1) + "\\s*\\)").matcher(code).find()) return true;
        for (Matcher m = Pattern.compile("(\\.\\s*)?\\b(\\w+)\\s*\\((?:[^();]*?,)?\\s*" + any + "(?:\\??\\.toString\\(\\))?\\s*[,)]").matcher(code); m.find(); )
            if (!m.group(2).matches("on(?:Success|Response)") && (m.group(1) != null ? elsewhere : local).contains(m.group(2))) return true;
        return false;
    }

    /** The text from the bracket at open to the one closing it (strings, characters and comments skipped), or to the end. */
    static String block(String t, int open) {
        char in = t.charAt(open), out = in == '(' ? ')' : in == '[' ? ']' : '}';
        int depth = 0;
        for (int i = open; i < t.length(); i++) {
            char c = t.charAt(i);
            if (c == '/' && i + 1 < t.length() && t.charAt(i + 1) == '/') i = Math.max(i, t.indexOf('\n', i) < 0 ? t.length() : t.indexOf('\n', i));
            else if (c == '/' && i + 1 < t.length() && t.charAt(i + 1) == '*') i = t.indexOf("*/", i + 2) < 0 ? t.length() : t.indexOf("*/", i + 2) + 1;
            else if (c == '"' || c == '\'') { for (i++; i < t.length() && t.charAt(i) != c && t.charAt(i) != '\n'; i++) if (t.charAt(i) == '\\') i++; }
            else if (c == in) depth++;
            else if (c == out && --depth == 0) return t.substring(open, i + 1);
        }
        return t.substring(open);
    }

    /** OnResponseCallback2 reads {total, data: [...]} under data; the others read the list, number or boolean itself. */
    static String kind(Matcher m, int group) {
        if (!m.group(group).isEmpty()) return m.group(group + 1) != null ? "paged" : null;
        return m.group(group + 1) != null ? "list" : m.group(group + 2) != null ? "number" : "bool";
    }

    // ---- bodies ----

    /** Adds the body's fields to params; returns the elements of a JSON array body. */
    @SuppressWarnings("unchecked")
    static List<Object> readBody(HttpExchange ex, Map<String, Object> params, String host) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("multipart/")) { multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, host); return List.of(); }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            Object json = new Json(text).value();
            if (json instanceof Map) params.putAll((Map<String, Object>) json);
            return json instanceof List ? (List<Object>) json : List.of();
        }
        params.putAll(parseForm(text));
        return List.of();
    }

    static Map<String, Object> parseForm(String s) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Form fields become params; each file is kept and its field holds the address it is served at. */
    static void multipart(byte[] body, String boundary, Map<String, Object> params, String host) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4).replaceAll("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                String stored = ids.incrementAndGet() + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(files.resolve(stored), content.getBytes(StandardCharsets.ISO_8859_1));
                String url = host + "files/" + stored;
                params.put(name.group(1), url); params.put("url", url); params.put("fileUrl", url);
                params.put("fileName", file.group(1)); params.put("size", content.length());
            } else params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = files.resolve(name.replaceAll("[/\\\\]", "")).normalize();
        if (Files.isRegularFile(f)) send(ex, 200, "application/octet-stream", Files.readAllBytes(f));
        else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close"); // one request a connection: the front rewrites only a connection's first line
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    static int intParam(Map<String, Object> p, int fallback, String... keys) {
        for (String k : keys)
            try { int v = Integer.parseInt(String.valueOf(p.get(k))); if (v > 0) return v; } catch (NumberFormatException ignored) { }
        return fallback;
    }

    static String str(Object o) { return o == null ? "" : o.toString(); }

    // ---- JSON ----

    static String toJson(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(toJson(String.valueOf(k)) + ":" + toJson(v)));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            c.forEach(v -> j.add(toJson(v)));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    static final class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>(); i++; skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do { skip(); String k = string(); skip(); i++; m.put(k, value()); skip(); } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>(); i++; skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); skip(); } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String w = s.substring(start, i);
            if (w.equals("true") || w.equals("false")) return Boolean.parseBoolean(w);
            if (w.equals("null")) return null;
            return w.matches("-?\\d+") && w.length() < 19 ? (Object) Long.parseLong(w) : (Object) Double.parseDouble(w);
        }

        String string() {
            StringBuilder b = new StringBuilder(); i++;
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
            return b.toString();
        }

        void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    }
}
