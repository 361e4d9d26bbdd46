package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_reward_punishment.activity.RPSourceSelectActivity;
import com.teldatro.lib_reward_punishment.activity.RewardPunishmentActivity;
import com.teldatro.lib_reward_punishment.activity.RewardPunishmentRecordActivity;

import java.util.Map;

/**
 * The rewards and punishments screens the app opens by path (RouterMap.REWARD_PUNISHMENT*), in
 * the form of the generated groups.
 */
public class ARouter$$Group$$lib_reward_punishment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_reward_punishment/RPSourceSelectActivity", RouteMeta.build(RouteType.ACTIVITY, RPSourceSelectActivity.class, "/lib_reward_punishment/rpsourceselectactivity", "lib_reward_punishment", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_reward_punishment/RewardPunishmentActivity", RouteMeta.build(RouteType.ACTIVITY, RewardPunishmentActivity.class, "/lib_reward_punishment/rewardpunishmentactivity", "lib_reward_punishment", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_reward_punishment/RewardPunishmentRecordActivity", RouteMeta.build(RouteType.ACTIVITY, RewardPunishmentRecordActivity.class, "/lib_reward_punishment/rewardpunishmentrecordactivity", "lib_reward_punishment", null, -1, Integer.MIN_VALUE));
  }
}
