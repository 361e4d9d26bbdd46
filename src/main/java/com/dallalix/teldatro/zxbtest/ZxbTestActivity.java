/*
 * A test screen with two buttons. The first opens the gallery picker, turns the chosen photos into
 * compression inputs and compresses them with settings built in onCreate. The second creates a
 * notification channel group and a channel, then posts a notification in that channel. onCreate
 * must run first, since it binds the views and creates the compression config the first button
 * reads. initView sets up a horizontal, page-snapping banner list from the BannerDetails in the
 * launch intent. When scrolling starts, it moves past the leading banner if that banner's video is
 * not playing.
 */
package com.dallalix.teldatro.zxbtest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.homeadapterv2.HomePageBannerAdapter;
import com.teldatro.common.Constants;
import com.teldatro.compress.CompressConfig;
import com.teldatro.compress.CompressImageManager;
import com.teldatro.compress.callback.CompressImage;
import com.teldatro.compress.model.CompressImageModel;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.model.ungroup.BannerDetails;
import com.teldatro.model.ungroup.HomeDataCenterSupervisor;
import com.teldatro.utils.glide.GalleryUtils;
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;

public class ZxbTestActivity extends AppCompatActivity {

    /**
     * The buttons and banner list are filled in by ButterKnife.bind in onCreate. btn1 and btn2
     * also route their clicks to onViewClicked.
     */
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;

    @BindView(R.id.item_banner_recyclerview)
    BannerRecyclerView mRecyclerView;

    private Context mContext;
    private HomePageBannerAdapter mAdapter;
    private BannerDetails bannerDetails;
    /**
     * RecyclerView滚动到指定Item并置中
     */
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Created once in initView and reused afterwards. startScroll reads the visible positions from
     * it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Built in onCreate and read when the btn1 gallery result arrives.
     */
    private CompressConfig compressConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxb_test);
        ButterKnife.bind(this);

        // The limits are passed as given: 1000 and 2000 for the uncompressed pixel thresholds,
        // 1200 as the maximum pixel value, and 500 * 1024 = 512,000 bytes as the maximum size.
        // Pixel compression, quality compression and keeping the raw file are all on.
        compressConfig = CompressConfig.builder()
                .setUnCompressMinPixel(1000)
                .setUnCompressNormalPixel(2000)
                .setMaxPixel(1200)
                .setMaxSize(500 * 1024) //500K
                .enablePixelCompress(true)
                .enableQualityCompress(true)
                .enableReserveRaw(true)
                .setCacheDir(Constants.Path.BASE_VIDEO_PATH) //缓存处理目录
                .create();
    }

    /**
     * Because of the null checks, a repeat call reuses the same layout manager, snap helper and
     * adapter rather than creating new ones. Only the banner data and the scroll position are
     * reset.
     */
    private void initView() {
        // If the extra "data" is absent, this is null and the getAdvertisementsArrayList call
        // below throws NullPointerException. If "data" holds another Serializable type, the cast
        // throws ClassCastException.
        bannerDetails = (BannerDetails) getIntent().getSerializableExtra("data");

        //显示List
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHandler(BaseApplication.handler);

        if (mPagerSnapHelper == null) {
            //RecyclerView滚动到指定Item并置中
            mPagerSnapHelper = new PagerSnapHelper();
        }
        // attachToRecyclerView returns early when the helper is already attached to this same
        // list, so repeated calls add no second fling listener.
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);

        if (mAdapter == null) {
            mAdapter = new HomePageBannerAdapter(this);
        }
        // The adapter is emptied first, so it shows only the advertisements from this intent.
        mAdapter.clearList();
        mAdapter.setList(bannerDetails.getAdvertisementsArrayList());

        mRecyclerView.setAdapter(mAdapter);
        mLinearLayoutManager.scrollToPositionWithOffset(
                100,
                0);
        // The callback fires when the banner begins scrolling. Any exception is caught and
        // printed, so the callback never throws into the list.
        mRecyclerView.setCallback(new BannerRecyclerView.IBannerRecyclerViewCallback() {
            @Override
            public void startScroll() {
                try {
                    // Takes the first visible item, for example position 100 right after initView,
                    // and treats its first child as the video view.
                    int pos = mLinearLayoutManager.findFirstVisibleItemPosition();
                    KLog.d("findFirstVisibleItemPosition = " + pos);
                    // If no view exists at pos, the getChildAt call throws NullPointerException.
                    // If the child is not an IjkVideoView, the cast throws. Both land in the catch
                    // below.
                    ViewGroup childView1 = (ViewGroup) mLinearLayoutManager.findViewByPosition(pos);
                    IjkVideoView childAt = (IjkVideoView) childView1.getChildAt(0);

                    // skip to the next item when the current video is not playing
                    if (childAt != null) {
                        boolean playing = childAt.isPlaying();
                        if (!playing) {
                            // scrollToPosition jumps without animation to the next item, for
                            // example from 100 to 101. A playing video keeps the current item in
                            // place.
                            mRecyclerView.scrollToPosition(pos + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private List<HomeDataCenterSupervisor.ListBean> list = new ArrayList<>();

    /**
     * Appends ten ListBeans, each with a count in [0, 10) from 10 * Math.random(), to the shared
     * list field. It returns that same list, so every call grows it by ten.
     */
    private List<HomeDataCenterSupervisor.ListBean> initList() {
        for (int i = 0; i < 10; i++) {
            HomeDataCenterSupervisor.ListBean listBean = new HomeDataCenterSupervisor.ListBean();
            listBean.setCount(10 * Math.random());
            list.add(listBean);
        }
        return list;
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // The picker result arrives through the callback. Only a success leads on to
                // compression.
                GalleryUtils.showGalleryMuti(12, new GalleryManager.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int reqeustCode, boolean resultCode, List<PhotoInfo> resultList) {
                        // One compression input is made per chosen photo path, in the order the
                        // gallery returned them.
                        ArrayList<CompressImageModel> inputImages = new ArrayList<>();
                        for (PhotoInfo photoInfo : resultList) {
                            CompressImageModel compressImageModel = new CompressImageModel(photoInfo.getPhotoPath());
                            inputImages.add(compressImageModel);
                        }
                        // compress() starts the run with the config from onCreate. The listener's
                        // two methods receive the image list on success, or the list plus an error
                        // string on failure.
                        CompressImageManager.build(ZxbTestActivity.this, compressConfig, inputImages, new CompressImage.CompressListener() {
                            @Override
                            public void onCompressSuccess(ArrayList<CompressImageModel> images) {

                            }

                            @Override
                            public void onCompressFailed(ArrayList<CompressImageModel> images, String error) {

                            }
                        }).compress();
                    }

                    @Override
                    public void onHandlerFailure(int requestCode, String errorMsg) {

                    }
                });

                break;
            case R.id.btn2:
                // Channel "11", notification id 2, group "111". Each click reuses these ids, so it
                // updates the same channel and replaces the posted notification.
                testChannel("11", 2, "渠道2", "111");
                break;
        }
    }

    private LineChart lineChart;

    /**
     * @param channelID        channel Id
     * @param notificationId   notification Id
     * @param notificationName name of notification
     * @param group            channel group id
     */
    private void testChannel(String channelID, int notificationId, String notificationName, String group) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 创建分组
        String groupId = group;
        String name = "测试";
        // The group is registered before the channel so that setGroup below refers to a group the
        // manager already knows.
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(groupId, name);
        manager.createNotificationChannelGroup(notificationChannelGroup);

        // 创建渠道
        NotificationChannel channel = new NotificationChannel(channelID, notificationName,
                NotificationManager.IMPORTANCE_HIGH);
        channel.setGroup(groupId); // 设置分组
        channel.setBypassDnd(true);//可否绕过，请勿打扰模式
        channel.canBypassDnd();//可否绕过，请勿打扰模式
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
        channel.setDescription("description of this notification");
        channel.setLightColor(Color.GREEN);//指示灯
        // This replaces the notificationName passed to the constructor, so the channel is created
        // under "name of this notification".
        channel.setName("name of this notification");//名称
        channel.setShowBadge(true);//桌面launcher消息角标
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        channel.enableVibration(true);
        // For an id that already exists, the system keeps most of the old channel's settings and
        // mainly updates its name and description. Changes to the other setters show only on a new
        // channel id.
        manager.createNotificationChannel(channel);

        // 构建通知
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("你有一条新的消息")
                .setContentText("this is normal notification style:" + channelID + "," + notificationId)
                .setTicker("notification ticker")
                .setPriority(1000)
                .setContentIntent(PendingIntent.getActivity(this, notificationId,
                        new Intent(this, ZxbTestActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)//点击取消
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setNumber(3)//桌面launcher消息角标
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setOngoing(true)//不允许滑动删除
                .build();
        // The content intent uses notificationId as its request code with FLAG_UPDATE_CURRENT, so
        // a repeat post updates the same PendingIntent, which reopens this activity. Notifying
        // with the same id replaces the earlier notification. setOngoing stops it from being
        // swiped away, while setAutoCancel removes it on tap.
        manager.notify(notificationId, notification);
    }
}
