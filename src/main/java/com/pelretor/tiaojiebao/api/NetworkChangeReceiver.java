/*
 * Keeps the static MiscHelpers.NETWORK_CONNECT flag current: every broadcast this receiver gets
 * recomputes the flag from the context, overwriting the value AppDataCenter.initialize stored at
 * startup.
 */
package com.pelretor.tiaojiebao.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelretor.tiaojiebao.MiscHelpers;

/**
 * @ClassName: NetworkChangeReceiver
 * @Description: 监测网络连接的广播，更新网络连接状态
 */
public class NetworkChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        MiscHelpers.NETWORK_CONNECT = MiscHelpers.IsNetWorkConnect(context);
    }
}
