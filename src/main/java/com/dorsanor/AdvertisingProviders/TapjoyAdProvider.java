/*
 * Connects to Tapjoy when built and, on showAd, requests the "Offerwall" placement and shows it as
 * soon as its content is ready. After a successful connect, the currency balance Tapjoy reports is
 * passed to CoinStore through addTapjoyCoins. The constructor's context must be an Activity
 * because it is cast for Tapjoy.setActivity. Content is requested only while Tapjoy reports a
 * connection, so a showAd call made before the connect succeeds only logs.
 */
package com.dorsanor.AdvertisingProviders;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import com.dorsanor.prefs.CoinStore;

import java.util.Hashtable;

public class TapjoyAdProvider extends AdProvider {
    private static final String TAG = TapjoyAdProvider.class.getSimpleName();

    private CoinStore tokenStore;
    private Context context;
    private Hashtable<String,Object> connectParams;

    public TapjoyAdProvider( Context context ) {
        this.context = context;
        connectParams = new Hashtable<>();
        // The option value is the string "false", not a Boolean; the map is handed to
        // Tapjoy.connect.
        connectParams.put( "TJC_OPTION_ENABLE_LOGGING", "false" );
        // The activity is registered with Tapjoy before connect is called below.
        Tapjoy.setActivity( (Activity)context );


        // Created before connectTapjoy, so it is set by the time the connect callback leads to
        // fetchCurrencyBalance writing to it.
        tokenStore = new CoinStore( context );
        connectTapjoy();
   }

    @Override
    public void showAd() {
        Log.i( TAG, "showAd" );
        final TJPlacement p = Tapjoy.getPlacement( "Offerwall", new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
                Log.i(TAG, "onRequestSuccess");
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                Log.i(TAG, "onRequestFailure");
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                // Content is shown the moment it is ready, so a single showAd both loads and
                // displays the offer wall.
                tjPlacement.showContent();
                Log.i(TAG, "onContentReady");
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {
                Log.i(TAG, "onContentShow");
            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                Log.i(TAG, "onContentDismiss");
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                Log.i(TAG, "onPurchaseRequest");
            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                Log.i(TAG, "onRewardRequest");

            }
        });

        if ( Tapjoy.isConnected() ) {
            p.requestContent();
            Log.i( TAG, " requestContent" );
        }
        else
            Log.i( TAG, " not Connected" );
    }

    private void connectTapjoy() {
        Tapjoy.connect( context, "YOUR_TAPJOY_SDK_KEY", connectParams,
                new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        Log.i(TAG, "onConnectSuccess");
                        // The balance is read only after a successful connect; on connect failure
                        // no balance is read.
                        fetchCurrencyBalance();
                    }
                    @Override
                    public void onConnectFailure() {
                        Log.i(TAG, "onConnectFailure");
                    }
                }
        );
    }

    private void fetchCurrencyBalance() {
        Tapjoy.getCurrencyBalance( new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse( String currencyName, int balance ) {
                Log.i( TAG, "getCurrencyBalance returned "+currencyName+":"+balance );
                // The full reported balance is passed on, not the difference from an earlier
                // reading.
                tokenStore.addTapjoyCoins( balance );
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure( String error ) {
                Log.i( TAG, "getCurrencyBalance error: "+error );
            }
        });
    }
}
