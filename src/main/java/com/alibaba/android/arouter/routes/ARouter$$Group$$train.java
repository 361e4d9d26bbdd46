/*
 * Builds the route table for ARouter group "train". loadInto puts 31 ACTIVITY entries into the
 * caller's map, each keyed by a /train/ path and carrying a null parameter-type map, priority -1
 * and extra Integer.MIN_VALUE. The target classes come from com.teldatro.train.activity and a
 * range of ui subpackages, yet all share the one group and path prefix. The method keeps no state
 * and returns nothing, so the map alone carries the result, and running it twice writes the same
 * 31 keys again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.train.activity.CourseInfoChangeNewActivity;
import com.teldatro.train.activity.MoreLiveActivity;
import com.teldatro.train.activity.TrainActivity;
import com.teldatro.train.activity.TrainMessageActivity;
import com.teldatro.train.ui.ai.activity.AiChatActivity;
import com.teldatro.train.ui.material.activity.CourseCacheSelectActivity;
import com.teldatro.train.ui.material.activity.CourseDownloadActivity;
import com.teldatro.train.ui.material.activity.FormatMaterialDownloadActivity;
import com.teldatro.train.ui.job.activity.JobWorkUploadActivity;
import com.teldatro.train.ui.grade.activity.LevelMapPathRouteActivity;
import com.teldatro.train.ui.grade.activity.LevelMapSchemeActivity;
import com.teldatro.train.ui.live.activity.LiveCenterActivity;
import com.teldatro.train.ui.live.activity.LiveInfoActivity;
import com.teldatro.train.ui.grade.activity.MapMainActivity;
import com.teldatro.train.ui.grade.activity.MapPathRouteActivity;
import com.teldatro.train.ui.grade.activity.MapSchemeActivity;
import com.teldatro.train.ui.material.activity.MaterialAuthorityJudgmentActivity;
import com.teldatro.train.ui.material.activity.MaterialInfoActivity;
import com.teldatro.train.ui.material.activity.MaterialMainActivity;
import com.teldatro.train.ui.operation.activity.MultipleBarcodeScanActivity;
import com.teldatro.train.ui.mine.activity.MyCertificateActivity;
import com.teldatro.train.ui.mine.activity.MyCertificateDetailActivity;
import com.teldatro.train.ui.mine.activity.OfflineCacheListActivity;
import com.teldatro.train.ui.oral.activity.OralTaskListNewActivity;
import com.teldatro.train.ui.map.activity.PostMapDetailActivity;
import com.teldatro.train.ui.map.activity.PostMapDetailTaskActivity;
import com.teldatro.train.ui.offline.activity.ScanSignConfirmActivity;
import com.teldatro.train.ui.project.activity.StudyProjectDetailActivity;
import com.teldatro.train.ui.research.activity.SurveyCenterActivity;
import com.teldatro.train.ui.mine.activity.TrainMineStudyActivity;
import com.teldatro.train.ui.plan.activity.TrainPlanDetailActivity;

import java.util.Map;

/**
 * Has no fields; the class exists only to implement the single loadInto method of IRouteGroup.
 */
public class ARouter$$Group$$train implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path both say CourseInfoChangeActivity, but the destination class is
    // CourseInfoChangeNewActivity. Callers using /train/CourseInfoChangeActivity therefore open
    // the New class, and renaming either side needs this pairing kept in mind.
    atlas.put("/train/CourseInfoChangeActivity", RouteMeta.build(RouteType.ACTIVITY, CourseInfoChangeNewActivity.class, "/train/courseinfochangeactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MoreLiveActivity", RouteMeta.build(RouteType.ACTIVITY, MoreLiveActivity.class, "/train/moreliveactivity", "train", null, -1, Integer.MIN_VALUE));
    // This entry, together with CourseInfoChangeNewActivity, MoreLiveActivity and
    // TrainMessageActivity, is one of the four targets taken from com.teldatro.train.activity
    // rather than from a ui subpackage.
    atlas.put("/train/TrainActivity", RouteMeta.build(RouteType.ACTIVITY, TrainActivity.class, "/train/trainactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/TrainMessageActivity", RouteMeta.build(RouteType.ACTIVITY, TrainMessageActivity.class, "/train/trainmessageactivity", "train", null, -1, Integer.MIN_VALUE));
    // From here to the end, the entries run in alphabetical order of class name, which mixes the
    // ui subpackages together. The package never appears in the key; only the simple class name
    // follows /train/.
    atlas.put("/train/AiChatActivity", RouteMeta.build(RouteType.ACTIVITY, AiChatActivity.class, "/train/aichatactivity", "train", null, -1, Integer.MIN_VALUE));
    // CourseCacheSelectActivity, CourseDownloadActivity, FormatMaterialDownloadActivity and the
    // three Material* entries further down all come from the ui.material package.
    atlas.put("/train/CourseCacheSelectActivity", RouteMeta.build(RouteType.ACTIVITY, CourseCacheSelectActivity.class, "/train/coursecacheselectactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/CourseDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDownloadActivity.class, "/train/coursedownloadactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/FormatMaterialDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, FormatMaterialDownloadActivity.class, "/train/formatmaterialdownloadactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/JobWorkUploadActivity", RouteMeta.build(RouteType.ACTIVITY, JobWorkUploadActivity.class, "/train/jobworkuploadactivity", "train", null, -1, Integer.MIN_VALUE));
    // Five entries come from ui.grade: the two LevelMap* screens here and the MapMain,
    // MapPathRoute and MapScheme screens below. They are kept apart from the PostMap* screens,
    // which come from ui.map.
    atlas.put("/train/LevelMapPathRouteActivity", RouteMeta.build(RouteType.ACTIVITY, LevelMapPathRouteActivity.class, "/train/levelmappathrouteactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/LevelMapSchemeActivity", RouteMeta.build(RouteType.ACTIVITY, LevelMapSchemeActivity.class, "/train/levelmapschemeactivity", "train", null, -1, Integer.MIN_VALUE));
    // LiveCenterActivity and LiveInfoActivity come from ui.live, while MoreLiveActivity above
    // comes from com.teldatro.train.activity. All three still resolve under the same train group.
    atlas.put("/train/LiveCenterActivity", RouteMeta.build(RouteType.ACTIVITY, LiveCenterActivity.class, "/train/livecenteractivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/LiveInfoActivity", RouteMeta.build(RouteType.ACTIVITY, LiveInfoActivity.class, "/train/liveinfoactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MapMainActivity", RouteMeta.build(RouteType.ACTIVITY, MapMainActivity.class, "/train/mapmainactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MapPathRouteActivity", RouteMeta.build(RouteType.ACTIVITY, MapPathRouteActivity.class, "/train/mappathrouteactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MapSchemeActivity", RouteMeta.build(RouteType.ACTIVITY, MapSchemeActivity.class, "/train/mapschemeactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MaterialAuthorityJudgmentActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialAuthorityJudgmentActivity.class, "/train/materialauthorityjudgmentactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MaterialInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialInfoActivity.class, "/train/materialinfoactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MaterialMainActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialMainActivity.class, "/train/materialmainactivity", "train", null, -1, Integer.MIN_VALUE));
    // MultipleBarcodeScanActivity comes from ui.operation and ScanSignConfirmActivity from
    // ui.offline. Each is the only entry from its package.
    atlas.put("/train/MultipleBarcodeScanActivity", RouteMeta.build(RouteType.ACTIVITY, MultipleBarcodeScanActivity.class, "/train/multiplebarcodescanactivity", "train", null, -1, Integer.MIN_VALUE));
    // The ui.mine package supplies four targets: MyCertificateActivity,
    // MyCertificateDetailActivity, OfflineCacheListActivity and TrainMineStudyActivity.
    atlas.put("/train/MyCertificateActivity", RouteMeta.build(RouteType.ACTIVITY, MyCertificateActivity.class, "/train/mycertificateactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MyCertificateDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyCertificateDetailActivity.class, "/train/mycertificatedetailactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/OfflineCacheListActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineCacheListActivity.class, "/train/offlinecachelistactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/OralTaskListNewActivity", RouteMeta.build(RouteType.ACTIVITY, OralTaskListNewActivity.class, "/train/oraltasklistnewactivity", "train", null, -1, Integer.MIN_VALUE));
    // PostMapDetailActivity and PostMapDetailTaskActivity both come from ui.map, under two
    // separate keys.
    atlas.put("/train/PostMapDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostMapDetailActivity.class, "/train/postmapdetailactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/PostMapDetailTaskActivity", RouteMeta.build(RouteType.ACTIVITY, PostMapDetailTaskActivity.class, "/train/postmapdetailtaskactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/ScanSignConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanSignConfirmActivity.class, "/train/scansignconfirmactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/StudyProjectDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StudyProjectDetailActivity.class, "/train/studyprojectdetailactivity", "train", null, -1, Integer.MIN_VALUE));
    // SurveyCenterActivity comes from ui.research, StudyProjectDetailActivity from ui.project and
    // TrainPlanDetailActivity from ui.plan; each is a single entry from its package.
    atlas.put("/train/SurveyCenterActivity", RouteMeta.build(RouteType.ACTIVITY, SurveyCenterActivity.class, "/train/surveycenteractivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/TrainMineStudyActivity", RouteMeta.build(RouteType.ACTIVITY, TrainMineStudyActivity.class, "/train/trainminestudyactivity", "train", null, -1, Integer.MIN_VALUE));
    // This is the last of the 31 puts. A new screen needs both an import and a put, with the group
    // "train" and a lower-case copy of the key as the path, as on every other line.
    atlas.put("/train/TrainPlanDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TrainPlanDetailActivity.class, "/train/trainplandetailactivity", "train", null, -1, Integer.MIN_VALUE));
  }
}
