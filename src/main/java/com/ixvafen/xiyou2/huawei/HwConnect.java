package com.ixvafen.xiyou2.huawei;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;

/**
 * Keeps one client of the channel's services and hands it, once connected, to whoever asks.
 */
public class HwConnect {
    private static final HwConnect instance = new HwConnect();
    private HuaweiApiClient client;

    public interface IConnectCallBack {
        /** @param client a connected client, or null when it can't connect */
        void onResult(HuaweiApiClient client);
    }

    public static HwConnect get() {
        return instance;
    }

    public void connect(Activity activity, IConnectCallBack callback) {
        if (client == null) {
            client = new HuaweiApiClient();
        }
        if (!client.isConnected()) {
            client.connect(activity);
        }
        callback.onResult(client.isConnected() ? client : null);
    }
}
