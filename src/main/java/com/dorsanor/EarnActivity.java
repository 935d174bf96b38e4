/*
 * Offers six ways to earn coins, each bound to one button id in onClick: three ad provider
 * wrappers, an app-install provider, the store page for this app, and a spin screen. The providers
 * are built once in onCreate with this activity as context. The coin balance in the action bar
 * updates live through a SharedPreferences change listener on the CoinStore's preferences, so a
 * reward credited while this screen is open shows without a menu refresh. The video SDK singleton
 * is resumed, paused and has its event listeners cleared in step with the activity lifecycle.
 */
package com.dorsanor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vungle.publisher.VunglePub;
import com.dorsanor.AdvertisingProviders.EvlaraAdProvider;
import com.dorsanor.AdvertisingProviders.AppInstallAdProvider;
import com.dorsanor.AdvertisingProviders.TapjoyAdProvider;
import com.dorsanor.AdvertisingProviders.VungleAdProvider;
import com.dorsanor.NetworkAccess.ConnectivityReceiver;
import com.dorsanor.NetworkAccess.MyApplication;
import com.dorsanor.prefs.CoinStore;

public class EarnActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener {

    private static final String TAG = EarnActivity.class.getSimpleName();
    private TapjoyAdProvider offerwallProvider;
    private VungleAdProvider videoProvider;
    private AppInstallAdProvider installProvider;
    private EvlaraAdProvider rewardProvider;

    private CoinStore coinStore;
    private SharedPreferences.OnSharedPreferenceChangeListener balanceListener;
    private TextView tokensText;

    /**
     * Filled from getPackageName in onCreate and used to build the market details URI for the
     * rating button.
     */
    private String marketPackage = null;

    /**
     * Process-wide SDK singleton; this screen only forwards lifecycle calls to it.
     */
    final VunglePub vungle = VunglePub.getInstance();



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.earn_activity);

        getSupportActionBar().setTitle("Earn Coins");

        marketPackage = getPackageName();
        // The providers must exist before the buttons are wired, because onClick calls them
        // without null checks.
        initProviders();

        findViewById(R.id.ad_1).setOnClickListener(EarnActivity.this);
        findViewById(R.id.ad_2).setOnClickListener(EarnActivity.this);
        findViewById(R.id.ad_3).setOnClickListener(EarnActivity.this);
        findViewById(R.id.ad_4).setOnClickListener(EarnActivity.this);
        findViewById(R.id.ad_5).setOnClickListener(EarnActivity.this);
        findViewById(R.id.ad_6).setOnClickListener(EarnActivity.this);

        coinStore = new CoinStore(this);

        // Only changes to the balance key update the view; other keys in the same preferences file
        // are ignored. The balance reads as 0 when the key is absent.
        balanceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equals(CoinStore.currencyBalanceKey)) {
                    int balance = prefs.getInt(CoinStore.currencyBalanceKey, 0);
                    // tokensText is assigned in onPrepareOptionsMenu, so this depends on the menu
                    // having been prepared before a balance change arrives.
                    tokensText.setText("" + balance);
                }
            }
        };
        // SharedPreferences keeps only weak references to its listeners, so holding
        // balanceListener in a field keeps it alive for the activity's lifetime.
        coinStore.prefs.registerOnSharedPreferenceChangeListener(balanceListener);

        registerNetworkListener();

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ad_1){
            offerwallProvider.showAd();
        }else if(v.getId() == R.id.ad_2){
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + marketPackage)));
        }else if(v.getId() == R.id.ad_3){
            videoProvider.showAd();
        }else if(v.getId() == R.id.ad_4){
            installProvider.showAd();
        }else if(v.getId() == R.id.ad_5){
            startActivity(new Intent(this, SpinActivity.class));
        }else if(v.getId() == R.id.ad_6){
            rewardProvider.showAd();
        }
    }

    private void initProviders(){

        offerwallProvider = new TapjoyAdProvider(this);
        videoProvider = new VungleAdProvider(this);
        installProvider = new AppInstallAdProvider(this);
        rewardProvider = new EvlaraAdProvider(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tokens, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.tokensBalance);
        RelativeLayout rel = (RelativeLayout) item.getActionView();
        tokensText = (TextView) rel.findViewById(R.id.menuItemTokens);

        String tokensBalance = String.valueOf(coinStore.getBalance());
        tokensText.setText(tokensBalance);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
        // Forwarded so the video SDK resumes along with the activity; onPause mirrors it with
        // vungle.onPause.
        vungle.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vungle.onPause();
    }

    @Override
    protected void onDestroy() {
        // Listeners are cleared before super.onDestroy, so the singleton holds no callbacks into
        // this finished activity.
        vungle.clearEventListeners();
        super.onDestroy();
    }

// handle network access

    @Override
    public void onNetworkChanged(boolean isConnected) {
        MyApplication.showNetworkStatus(isConnected, this);
    }

    private void registerNetworkListener() {
        MyApplication.showNetworkStatus(ConnectivityReceiver.isConnected(), this);
    }

}
