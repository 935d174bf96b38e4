// Stand-in for Google Play services' GoogleApiClient: keeps the activity, listener and APIs given.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    final Context context;
    final FragmentActivity autoManageActivity;
    final OnConnectionFailedListener failedListener;
    final Map<Api<?>, Object> apis;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        autoManageActivity = builder.autoManageActivity;
        failedListener = builder.failedListener;
        apis = builder.apis;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private FragmentActivity autoManageActivity;
        private OnConnectionFailedListener failedListener;
        private final Map<Api<?>, Object> apis = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManageActivity = activity;
            failedListener = listener;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        /**
         * Only stores the values here and never connects, while Play services' auto-managed client
         * connects and disconnects with the activity.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
