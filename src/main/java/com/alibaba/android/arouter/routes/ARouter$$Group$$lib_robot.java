package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_robot.ui.activity.AnalysisOfRobotShortageActivity;
import com.teldatro.lib_robot.ui.activity.ChargeSettingsActivity;
import com.teldatro.lib_robot.ui.activity.DelDeviceActivity;
import com.teldatro.lib_robot.ui.activity.EditFlowRangeActivity;
import com.teldatro.lib_robot.ui.activity.GuiSettingsActivity;
import com.teldatro.lib_robot.ui.activity.RobotDeviceUpdateActivity;
import com.teldatro.lib_robot.ui.activity.RobotHomeActivity;
import com.teldatro.lib_robot.ui.activity.RobotPhotoActivity;
import com.teldatro.lib_robot.ui.activity.RobotVideoPlayControlActivity;
import com.teldatro.lib_robot.ui.activity.SettingsPointPositionActivity;
import com.teldatro.lib_robot.ui.activity.ShelfManagerActivity;
import com.teldatro.lib_robot.ui.activity.VideoAndRobotSettingsActivity;
import com.teldatro.lib_robot.ui.activity.WelcomeGuestsActivity;
import com.teldatro.lib_robot.ui.activity.WelcomeGuestsPointSettingsActivity;
import com.teldatro.lib_robot.ui.activity.map.MapEditActivity;
import com.teldatro.lib_robot.ui.activity.map.RobotChooseDeviceActivity;
import com.teldatro.lib_robot.ui.activity.task.CreateTaskByVideoPageActivity;
import com.teldatro.lib_robot.ui.activity.task.CreateTaskV2Activity;
import com.teldatro.lib_robot.ui.activity.task.RobotEditTimeActivity;
import com.teldatro.lib_robot.ui.activity.task.ShelfSpaceRecordDetailActivity;
import com.teldatro.lib_robot.ui.activity.task.TaskRecordActivity;
import com.teldatro.lib_robot.ui.activity.task.TaskRecordAnalysisActivity;
import com.teldatro.lib_robot.ui.activity.task.TaskRecordDetailActivity;

import java.util.Map;

/**
 * Registers the robot screens under the paths the code opens them by (com.teldatro.common.RouterMap.Robot):
 * shelf management is ShelfManagerActivity, the task time editor RobotEditTimeActivity.
 */
public class ARouter$$Group$$lib_robot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_robot/AnalysisOfRobotShortageActivity", RouteMeta.build(RouteType.ACTIVITY, AnalysisOfRobotShortageActivity.class, "/lib_robot/analysisofrobotshortageactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/ChargeSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, ChargeSettingsActivity.class, "/lib_robot/chargesettingsactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/CreateTaskByVideoPageActivity", RouteMeta.build(RouteType.ACTIVITY, CreateTaskByVideoPageActivity.class, "/lib_robot/createtaskbyvideopageactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/CreateTaskV2Activity", RouteMeta.build(RouteType.ACTIVITY, CreateTaskV2Activity.class, "/lib_robot/createtaskv2activity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/DelDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, DelDeviceActivity.class, "/lib_robot/deldeviceactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/EditFlowRangeActivity", RouteMeta.build(RouteType.ACTIVITY, EditFlowRangeActivity.class, "/lib_robot/editflowrangeactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/EditTimeActivity", RouteMeta.build(RouteType.ACTIVITY, RobotEditTimeActivity.class, "/lib_robot/edittimeactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/GuiSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, GuiSettingsActivity.class, "/lib_robot/guisettingsactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/MapEditActivity", RouteMeta.build(RouteType.ACTIVITY, MapEditActivity.class, "/lib_robot/mapeditactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/RobotChooseDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, RobotChooseDeviceActivity.class, "/lib_robot/robotchoosedeviceactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/RobotDeviceUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, RobotDeviceUpdateActivity.class, "/lib_robot/robotdeviceupdateactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/RobotHomeActivity", RouteMeta.build(RouteType.ACTIVITY, RobotHomeActivity.class, "/lib_robot/robothomeactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/RobotPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, RobotPhotoActivity.class, "/lib_robot/robotphotoactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/RobotVideoPlayControlActivity", RouteMeta.build(RouteType.ACTIVITY, RobotVideoPlayControlActivity.class, "/lib_robot/robotvideoplaycontrolactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/SettingsPointPositionActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsPointPositionActivity.class, "/lib_robot/settingspointpositionactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/ShelfManagementActivity", RouteMeta.build(RouteType.ACTIVITY, ShelfManagerActivity.class, "/lib_robot/shelfmanagementactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/ShelfSpaceRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShelfSpaceRecordDetailActivity.class, "/lib_robot/shelfspacerecorddetailactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/TaskRecordActivity", RouteMeta.build(RouteType.ACTIVITY, TaskRecordActivity.class, "/lib_robot/taskrecordactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/TaskRecordAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, TaskRecordAnalysisActivity.class, "/lib_robot/taskrecordanalysisactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/TaskRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskRecordDetailActivity.class, "/lib_robot/taskrecorddetailactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/VideoAndRobotSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, VideoAndRobotSettingsActivity.class, "/lib_robot/videoandrobotsettingsactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/WelcomeGuestsActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeGuestsActivity.class, "/lib_robot/welcomeguestsactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_robot/WelcomeGuestsPointSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeGuestsPointSettingsActivity.class, "/lib_robot/welcomeguestspointsettingsactivity", "lib_robot", null, -1, Integer.MIN_VALUE));
  }
}
