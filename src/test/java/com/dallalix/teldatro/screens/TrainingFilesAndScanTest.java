package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.lib_document.DocumentPreviewActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.libfilemanage.activity.FileMainActivity;
import com.teldatro.utils.EasyDataStore;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Training, files, documents, web view, scan: each screen opens as its caller opens it (route and extras,
 * or intent), signed in against the backend stand-in, and shows what the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingFilesAndScanTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Opens a route as the caller does (OvoRouter) and starts the screen it leads to. */
  private Activity open(String path, Bundle extras) throws Exception {
    signIn();
    OvoRouter.build(path).with(extras).navigation(app);
    return started();
  }

  private void signIn() throws Exception {
    HomeStartTest.signIn(app, "tina");
    TestBackend.pointAt(app);
    // ARouter is one per process: point it at this test's Application, as its init did for the first test's.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
  }

  private Activity started() throws Exception {
    return start(nextIntent());
  }

  /** The intent of the next screen started (routes start theirs from a background thread). */
  private Intent nextIntent() throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    return shadowOf(app).getNextStartedActivity();
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    // Lists start their first load after a short delay (autoRefresh).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private static Bundle extras(Object... kv) {
    Bundle b = new Bundle();
    for (int i = 0; i < kv.length; i += 2) {
      if (kv[i + 1] instanceof Integer) b.putInt((String) kv[i], (Integer) kv[i + 1]);
      else if (kv[i + 1] instanceof Boolean) b.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
      else b.putString((String) kv[i], (String) kv[i + 1]);
    }
    return b;
  }

  /** Opens the route and checks the screen and a view of its layout. */
  private Activity opens(String name, int layoutView, String path, Bundle extras) throws Exception {
    Activity screen = open(path, extras);
    assertEquals(name, screen.getClass().getSimpleName());
    assertNotNull(screen.findViewById(layoutView));
    return screen;
  }

  /** Stores a record in the stand-in as the backend would hold it (a JSON post to a write path). */
  private String backend(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Lets the clock run until the list holds a row, lays it out and returns the first row. */
  private static android.view.View firstRow(RecyclerView list) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    });
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    return list.findViewHolderForAdapterPosition(0).itemView;
  }

  private static String firstRow(RecyclerView list, int textView) throws Exception {
    return ((TextView) firstRow(list).findViewById(textView)).getText().toString();
  }

  /** Lets the list load and returns the row whose text view shows the text (other tests' records may precede it). */
  private static android.view.View row(RecyclerView list, int textView, String text) throws Exception {
    firstRow(list);
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      list.measure(0, 0);
      list.layout(0, 0, 1000, 2000);
      android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
      if (text.equals(((TextView) row.findViewById(textView)).getText().toString())) return row;
    }
    throw new AssertionError("no row shows " + text);
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** The materials list shows the stand-in's materials; a row opens the material's detail with its id, which shows it. */
  @Test
  public void materialsListTheStandInsMaterialsAndARowOpensTheDetail() throws Exception {
    signIn();
    // The list reads training/resource/getResourceByPage: the stand-in keeps it under "resource".
    backend("training/resource/saveResource", "{\"objectId\":5,\"showName\":\"Safety basics\",\"title\":\"Safety\",\"fileType\":1}");
    backend("training/train/saveTrainContent", "{\"id\":5,\"data\":{\"title\":\"Safety basics\",\"resourceId\":5,\"chapterVos\":[]}}");
    Activity main = open("/train/MaterialMainActivity", new Bundle());
    row(main.findViewById(R.id.rv_material_list), R.id.tv_course_name, "Safety basics").performClick();
    Activity detail = started();
    assertEquals("MaterialInfoActivity", detail.getClass().getSimpleName());
    assertEquals(5, detail.getIntent().getIntExtra("MATERIAL_ID", 0));
    TestBackend.await(() -> "Safety basics".equals(text(detail, R.id.tv_course_name)));
  }

  /** A course (file type 8) opens its detail with learn type 1 and bind type 2; any other file with 0 and 1. */
  @Test
  public void aCourseOpensItsDetailAsACourseAndOtherFilesAsFiles() throws Exception {
    signIn();
    backend("training/resource/saveResource", "{\"objectId\":8,\"showName\":\"Barista course\",\"title\":\"Barista\",\"fileType\":8}");
    backend("training/resource/saveResource", "{\"objectId\":9,\"showName\":\"Barista handout\",\"title\":\"Barista\",\"fileType\":3}");
    Activity main = open("/train/MaterialMainActivity", new Bundle());
    RecyclerView list = main.findViewById(R.id.rv_material_list);
    row(list, R.id.tv_course_name, "Barista course").performClick();
    Intent course = nextIntent();
    assertEquals(8, course.getIntExtra("MATERIAL_ID", 0));
    assertEquals(1, course.getIntExtra("MATERIAL_LEARN_TYPE", -1));
    assertEquals(2, course.getIntExtra("MATERIAL_BIND_TYPE", -1));
    row(list, R.id.tv_course_name, "Barista handout").performClick();
    Intent file = nextIntent();
    assertEquals(9, file.getIntExtra("MATERIAL_ID", 0));
    assertEquals(0, file.getIntExtra("MATERIAL_LEARN_TYPE", -1));
    assertEquals(1, file.getIntExtra("MATERIAL_BIND_TYPE", -1));
  }

  /** The material's detail shows a graded material's score; one without grades shows that it has none. */
  @Test
  public void theDetailShowsAMaterialsScoreOrThatItHasNone() throws Exception {
    signIn();
    backend("training/train/saveTrainContent", "{\"id\":10,\"data\":{\"title\":\"Latte art\",\"score\":4.5,\"resourceId\":10,\"chapterVos\":[]}}");
    backend("training/train/saveTrainContent", "{\"id\":11,\"data\":{\"title\":\"Milk foam\",\"resourceId\":11,\"chapterVos\":[]}}");
    Activity graded = open("/train/MaterialInfoActivity", extras("MATERIAL_ID", 10, "MATERIAL_LEARN_TYPE", 0, "MATERIAL_BIND_TYPE", 1));
    TestBackend.await(() -> "Latte art".equals(text(graded, R.id.tv_course_name)));
    assertEquals("4.5", text(graded, R.id.tv_score));
    assertEquals(android.view.View.GONE, graded.findViewById(R.id.tv_no_score).getVisibility());
    Activity ungraded = open("/train/MaterialInfoActivity", extras("MATERIAL_ID", 11, "MATERIAL_LEARN_TYPE", 0, "MATERIAL_BIND_TYPE", 1));
    TestBackend.await(() -> "Milk foam".equals(text(ungraded, R.id.tv_course_name)));
    assertEquals(android.view.View.VISIBLE, ungraded.findViewById(R.id.tv_no_score).getVisibility());
  }

  /** A material whose first chapter holds no files yet opens its detail without an error. */
  @Test
  public void aMaterialWhoseFirstChapterIsEmptyOpensItsDetail() throws Exception {
    signIn();
    backend("training/train/saveTrainContent", "{\"id\":12,\"data\":{\"title\":\"Grinder setup\",\"resourceId\":12,\"chapterVos\":[{\"id\":1,\"name\":\"Intro\",\"chapterAttachs\":[]}]}}");
    Activity detail = open("/train/MaterialInfoActivity", extras("MATERIAL_ID", 12, "MATERIAL_LEARN_TYPE", 0, "MATERIAL_BIND_TYPE", 1));
    TestBackend.await(() -> "Grinder setup".equals(text(detail, R.id.tv_course_name)));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    String error = app.getString(com.teldatro.train.R.string.train_network_connection_exception);
    assertFalse(org.robolectric.shadows.ShadowToast.showedToast(error));
  }

  /** A frozen certificate folder only shows its message; an open one leads to its records. */
  @Test
  public void aFrozenCertificateFolderOnlyShowsItsMessage() throws Exception {
    signIn();
    backend("teldatro-organize/certificate/saveCertificate", "{\"fieldId\":4,\"certificateName\":\"Fire drills\",\"isFronzen\":1}");
    backend("teldatro-organize/certificate/saveCertificate", "{\"fieldId\":5,\"certificateName\":\"Hygiene\",\"isFronzen\":0}");
    RecyclerView list = open("/lib_certificates/CertificateMainActivity", new Bundle()).findViewById(R.id.rv_certificates_folder_list);
    row(list, R.id.tv_certificates_name, "Fire drills").performClick();
    assertEquals(app.getString(R.string.froze_manage), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(app).peekNextStartedActivity());
    row(list, R.id.tv_certificates_name, "Hygiene").performClick();
    Intent records = nextIntent();
    assertEquals("CertificatesRecordActivity", records.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    assertEquals(5, records.getIntExtra("FIELD_ID", 0));
  }

  @Test
  public void theOfflineCacheListOpensFromTheCacheScreen() throws Exception {
    opens("OfflineCacheListActivity", R.id.fl_caching, "/train/OfflineCacheListActivity", new Bundle());
  }

  @Test
  public void aStudyPlanOpensAsItsPushOpensIt() throws Exception {
    opens("TrainPlanDetailActivity", R.id.fl_train_plan_container, "/train/TrainPlanDetailActivity", extras("PLAN_ID", 4));
  }

  @Test
  public void aStudyProjectOpensAsItsPushOpensIt() throws Exception {
    opens("StudyProjectDetailActivity", R.id.iv_project_cover, "/train/StudyProjectDetailActivity", extras("PROJECT_ID", 3, "PROJECT_SHIFT_ID", 2));
  }

  /** The study page (home module MY_STUDY) shows a user with MY_STUDY_NEW its Mine tab, the learner's figures in their font. */
  @Test
  public void theStudyPagesMineTabShowsTheLearnersFigures() throws Exception {
    signIn();
    AppDataAttach.INSTANCE.clearCachePrivileges();
    EasyDataStore.INSTANCE.putData(app, "TeldatroCachePrivileges", "[{\"privilegeName\":\"MY_STUDY_NEW\"}]");
    backend("training/config/saveVideoTotalTimeV2", "{\"readHour\":12.5,\"certificateCount\":2,\"credit\":30}");
    try {
      Activity screen = opens("TrainMineStudyActivity", R.id.vp_study_content, "/train/TrainMineStudyActivity", new Bundle());
      TestBackend.await(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.findViewById(R.id.tv_mine_score) != null && "30.0".equals(text(screen, R.id.tv_mine_score));
      });
      assertEquals("2", text(screen, R.id.tv_mine_learn_certificate));
    } finally {
      AppDataAttach.INSTANCE.clearCachePrivileges();
    }
  }

  /** The survey centre (home menu) lists the user's surveys and exams of the first state tab. */
  @Test
  public void theSurveyCentreListsTheStandInsSurveys() throws Exception {
    signIn();
    backend("teldatro-franchise/template/saveUserTemplate", "{\"id\":9,\"templateName\":\"Store hygiene quiz\",\"typeName\":\"Exam\","
        + "\"startTime\":\"2026-12-01 09:00:00\",\"endTime\":\"2026-12-31 18:00:00\"}");
    Activity screen = opens("SurveyCenterActivity", R.id.vp_survey_page, "/train/SurveyCenterActivity", new Bundle());
    RecyclerView list = screen.findViewById(R.id.rv_type_task_item);
    assertEquals("Store hygiene quiz", firstRow(list, R.id.tv_survey_title));
  }

  @Test
  public void theLevelMapOpensFromTheHomeMenu() throws Exception {
    opens("MapMainActivity", R.id.fl_map, "/train/MapMainActivity", new Bundle());
  }

  @Test
  public void aPostMapOpensAsItsPushOpensIt() throws Exception {
    opens("PostMapDetailActivity", R.id.iv_back_view, "/train/PostMapDetailActivity", extras("MAP_ID", 6));
  }

  @Test
  public void aLevelSchemeOpensAsItsPushOpensIt() throws Exception {
    opens("LevelMapSchemeActivity", R.id.bar_progress, "/train/LevelMapSchemeActivity", extras("MAP_ID", 6, "LEVEL_ID", 2));
  }

  @Test
  public void theLiveCentreOpensFromTheHomeMenu() throws Exception {
    opens("LiveCenterActivity", R.id.ll_tab_live_square, "/train/LiveCenterActivity", new Bundle());
  }

  @Test
  public void aLiveRoomOpensAsItsPushOpensIt() throws Exception {
    opens("LiveInfoActivity", R.id.btn_enter_live, "/train/LiveInfoActivity", extras("id", 8, "isAnchor", false));
  }

  @Test
  public void oralPracticeTasksOpenFromTheRobotMap() throws Exception {
    opens("OralTaskListNewActivity", R.id.oral_view_pager, "/train/OralTaskListNewActivity", new Bundle());
  }

  @Test
  public void myStudyOpensFromTheHomeMenu() throws Exception {
    opens("TrainMineStudyActivity", R.id.vp_study_content, "/train/TrainMineStudyActivity", new Bundle());
  }

  @Test
  public void myCertificatesOpenFromTheTrainingWebView() throws Exception {
    opens("MyCertificateActivity", R.id.rv_certificates_list, "/train/MyCertificateActivity", new Bundle());
  }

  /** The profile's certificate entry lists the company's certificate folders. */
  @Test
  public void certificateManagementListsTheStandInsFolders() throws Exception {
    signIn();
    backend("teldatro-organize/certificate/saveCertificate", "{\"fieldId\":3,\"certificateName\":\"Food safety\",\"isFronzen\":0}");
    Activity screen = opens("CertificateMainActivity", R.id.rv_certificates_folder_list, "/lib_certificates/CertificateMainActivity", new Bundle());
    assertNotNull(row(screen.findViewById(R.id.rv_certificates_folder_list), R.id.tv_certificates_name, "Food safety"));
  }

  @Test
  public void goodsTrainingOpensFromTheHomeMenu() throws Exception {
    opens("GoodsTrainMainActivity", R.id.csl_recognition, "/lib_goods_train/GoodsTrainMainActivity", new Bundle());
  }

  @Test
  public void shortVideosOpenThroughTheirRoute() throws Exception {
    opens("ShortVideoActivity", R.id.stateview, "/libshortvideo/ShortVideoActivity", new Bundle());
  }

  @Test
  public void videoGuidanceOpensAfterLogin() throws Exception {
    opens("GuidanceMainActivity", R.id.ll_bottom_info, "/lib_video_guidance/GuidanceMainActivity", new Bundle());
  }

  @Test
  public void theScannerOpensWithTheUsersToken() throws Exception {
    // A phone on silent: the scanner loads no beep.
    ((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE))
        .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
    opens("ScanCodeActivity", R.id.scanner_view, "/lib_scan/ScanCodeActivity", extras("token", "t"));
  }

  @Test
  public void aScannedAddressWithATypeParameterOpensInTheWebPage() throws Exception {
    ((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE))
        .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
    com.teldatro.scan.activity.ScanCodeActivity screen = (com.teldatro.scan.activity.ScanCodeActivity)
        opens("ScanCodeActivity", R.id.scanner_view, "/lib_scan/ScanCodeActivity", extras("token", "t"));
    screen.handleDecode(new com.google.zxing.Result("https://shop.example/list?type=2", null, null, null), null);
    assertEquals("https://shop.example/list?type=2&nToken=t", nextIntent().getStringExtra("INTENT_URL_TAG"));
  }

  @Test
  public void theRegisterEnterpriseWebViewOpensWithItsType() throws Exception {
    opens("WebViewWithToolbarActivity", R.id.web_pro_webview, "/lib_base_webview/WebViewWithToolbarActivity", extras("WEBVIEW_TYPE", 2002));
  }

  /** The work group's file entry opens the file manager on recent files. */
  @Test
  public void theFileManagerOpensOnRecentFiles() throws Exception {
    signIn();
    Activity screen = start(new Intent(app, FileMainActivity.class));
    assertEquals(app.getString(R.string.filemanage_recent), screen.getTitle().toString());
  }

  /** My files' download row opens the records with "data" 0. */
  @Test
  public void fileRecordsOpenAsMyFilesOpensThem() throws Exception {
    signIn();
    start(new Intent(app, com.teldatro.libfilemanage.activity.FileRecordActivity.class).putExtra("data", 0));
  }

  /** The selection menu's "move or copy to" opens the folder choice with the chosen files. */
  @Test
  public void moveOrCopyOpensWithTheSelectedFiles() throws Exception {
    signIn();
    start(new Intent(app, com.teldatro.libfilemanage.activity.FileMoveOrCopyActivity.class).putExtra("type", 1)
        .putExtra("data", "[{\"id\":4,\"fileCode\":\"201-4\",\"fileType\":2,\"fileName\":\"menu.pdf\"}]").putExtra("num", 1));
  }

  /** The selection menu's privilege entry opens the settings of the chosen file. */
  @Test
  public void privilegeSettingsOpenForTheChosenFile() throws Exception {
    signIn();
    start(new Intent(app, com.teldatro.libfilemanage.activity.FilePrivilegeSettingActivity.class)
        .putExtra("fileCode", "201-4").putExtra("isPrivate", 0));
  }

  @Test
  public void aDocumentOpensAsANoticeOpensIt() throws Exception {
    signIn();
    Intent intent = new Intent(app, DocumentPreviewActivity.class).putExtra("INTENT_URL_TAG", "/files/a.pdf")
        .putExtra("INTENT_TITLE_TAG", "").putExtra("INTENT_SEND_TAG", true);
    assertEquals("DocumentPreviewActivity", start(intent).getClass().getSimpleName());
  }

  /** The material search (material categories' search button) checks its keyword and sends what was typed. */
  @Test
  public void theMaterialSearchNeedsAKeywordAndListsWhatMatchesIt() throws Exception {
    signIn();
    backend("training/resource/saveResource", "{\"objectId\":6,\"showName\":\"Opening the shop\",\"title\":\"Opening\"}");
    backend("training/resource/saveResource", "{\"objectId\":7,\"showName\":\"Closing the till\",\"title\":\"Closing\"}");
    Activity screen = start(new Intent(app, com.teldatro.train.ui.material.activity.MaterialNewSearchActivity.class));
    android.widget.EditText word = ((com.teldatro.widget.XEditText) screen.findViewById(R.id.et_screen_text_word)).getXEditText();
    word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    assertEquals(app.getString(R.string.train_hint_input_key_word), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    word.setText("Closing");
    word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    RecyclerView list = screen.findViewById(R.id.rv_search_list);
    assertEquals("Closing the till", firstRow(list, R.id.tv_course_name));
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void trainingReportsOpenFromMyTraining() throws Exception {
    signIn();
    assertEquals("TrainReportCenterActivity",
        start(new Intent(app, com.teldatro.train.ui.report.activity.TrainReportCenterActivity.class)).getClass().getSimpleName());
  }

  /** The training home (TrainActivity's first tab) lists a stored home training and the navigation types; its new courses' "more" lists the stored courses. */
  @Test
  public void theTrainingHomeListsItsHomeTrainingAndItsNewCoursesTheStoredCourses() throws Exception {
    backend("service/saveNavigation.action", "{\"id\":61,\"name\":\"Coffee bar\"}");
    backend("service/saveHomeTraining.action", "{\"type\":\"NEW\",\"trainingList\":[{\"id\":62,\"title\":\"Espresso basics\",\"trainingNavId\":\"61\"}]}");
    backend("service/saveTraining.action", "{\"id\":63,\"title\":\"Milk steaming\",\"trainingNavId\":\"61\"}");
    backend("service/saveTraining.action", "{\"id\":64,\"title\":\"Cup cleaning\",\"trainingNavId\":\"61\"}");
    Activity home = open("/train/TrainActivity", new Bundle());
    String fresh = app.getString(com.teldatro.train.R.string.course_new);
    WorkOrdersPosAndDataBoardTest.awaitShown(home.getWindow().getDecorView(), "Coffee bar", fresh, "Espresso basics");
    // the section's "more", as a user taps it (LiveListFragment.onMoreItemClick opens MoreLiveActivity with its type)
    android.view.View head = WorkGroupContactsAndQueueTest.find(home.getWindow().getDecorView(), fresh);
    while (head.findViewById(com.teldatro.train.R.id.tv_more) == null) head = (android.view.View) head.getParent();
    head.findViewById(com.teldatro.train.R.id.tv_more).performClick();
    Activity more = started();
    assertEquals("MoreLiveActivity", more.getClass().getSimpleName());
    WorkOrdersPosAndDataBoardTest.awaitShown(more.getWindow().getDecorView(), "Milk steaming", "Cup cleaning");
  }

  /** On a stored course's page (opened as a course row opens it), collect shows the collected state and lists it in my collected courses; collect again takes it out. */
  @Test
  public void aCollectedCourseIsListedInMyCollectedCoursesUntilCollectedAgain() throws Exception {
    signIn();
    backend("service/saveTraining.action", "{\"id\":66,\"title\":\"Grinder care\",\"trainingNavId\":\"67\",\"userBos\":[]}");
    com.teldatro.model.ungroup.CourseInfor course = new com.teldatro.model.ungroup.CourseInfor();
    course.setId(66);
    course.setTitle("Grinder care");
    course.setTrainingNavId("67");
    com.teldatro.train.utils.SetLiveInfoUtils.INSTANCE.assignCurLiveInfo(course);
    com.teldatro.train.utils.TencentIntentUtils.startCourseInfoActivity(app, course.getTrainingNavId());
    Activity page = started();
    shadowOf(page).clickMenuItem(com.teldatro.train.R.id.action_collect);
    awaitToast(com.teldatro.train.R.string.train_mine_course_collect);
    // My courses' collected list, as the training mine page's collect entry opens it (MODE 2)
    Activity mine = start(new Intent(app, com.teldatro.train.activity.MineCourseListActivity.class).putExtra("MODE", 2));
    WorkOrdersPosAndDataBoardTest.awaitShown(mine.getWindow().getDecorView(), "Grinder care");
    shadowOf(page).clickMenuItem(com.teldatro.train.R.id.action_collect);
    awaitToast(com.teldatro.train.R.string.train_mine_course_uncollect);
    // the list pulled down again: the course is gone
    ((com.scwang.smart.refresh.layout.SmartRefreshLayout) mine.findViewById(com.teldatro.train.R.id.smart_refresh_layout)).autoRefresh();
    android.view.View root = mine.getWindow().getDecorView();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return !WorkOrdersPosAndDataBoardTest.shows(root, "Grinder care");
    });
  }

  /** A scanned offline-attendance code without a trailing "&" part opens the sign-in confirmation, as the scan screen hands it on. */
  @Test
  public void aScannedAttendanceCodeWithoutAnAmpersandOpensTheSignInConfirmation() throws Exception {
    Activity confirm = open("/train/ScanSignConfirmActivity", extras("INTENT_URL_TAG", "OFFLINE_ATTEND:12:1", "FROM_SOURCE", 0));
    assertEquals(app.getString(com.teldatro.train.R.string.train_sign_in_confirm), confirm.getTitle().toString());
  }

  private void awaitToast(int text) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return app.getString(text).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    });
  }
}
