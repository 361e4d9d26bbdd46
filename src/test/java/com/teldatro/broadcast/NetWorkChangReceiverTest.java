package com.teldatro.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teldatro.event.net.NetWorkChangEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetWorkChangReceiverTest {

  private final List<NetWorkChangEvent> events = new ArrayList<>();

  @Subscribe
  public void onEvent(NetWorkChangEvent event) {
    events.add(event);
  }

  @Before
  public void listen() {
    EventBus.getDefault().register(this);
  }

  @After
  public void stopListening() {
    EventBus.getDefault().unregister(this);
  }

  private void receive(NetworkInfo info) {
    Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    new NetWorkChangReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
  }

  @Test
  public void connectedWifiIsReportedAsConnected() {
    receive(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

    assertEquals(1, events.size());
    assertTrue(events.get(0).isConnect());
  }

  @Test
  public void lostNetworkIsReportedAsDisconnected() {
    receive(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));

    assertEquals(1, events.size());
    assertFalse(events.get(0).isConnect());
  }

  @Test
  public void connectedNetworkOfAnotherTypeIsNotReported() {
    receive(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));

    assertTrue(events.isEmpty());
  }
}
