/*
 * Lists three gift card tiers priced 199, 299 and 499 coins. A purchase tap checks the CoinStore
 * balance, deducts the price when the balance suffices, and opens AlertActivity with the outcome
 * flag. The action bar shows the current balance, refreshed on each onResume through
 * supportInvalidateOptionsMenu, so a deduction shows once the user comes back. On resume the
 * activity also registers itself with the application as the connectivity listener, and it reports
 * the current network state once at creation.
 */
package com.dorsanor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsanor.NetworkAccess.ConnectivityReceiver;
import com.dorsanor.NetworkAccess.MyApplication;
import com.dorsanor.prefs.CoinStore;

public class AmazonActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener {

    private TextView tokensText;
    private CoinStore coinStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.amazon_activity);

        getSupportActionBar().setTitle("Amazon Gift Card");

        coinStore = new CoinStore(this);
        findViewById(R.id.gift_1).setOnClickListener(AmazonActivity.this);
        findViewById(R.id.gift_2).setOnClickListener(AmazonActivity.this);
        findViewById(R.id.gift_3).setOnClickListener(AmazonActivity.this);

        findViewById(R.id.btnEarnCoinsGift).setOnClickListener(AmazonActivity.this);

        registerNetworkListener();

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.gift_1){
            // The balance is read twice, once to test and once to subtract. For example, 250 coins
            // on gift_1 passes the check and stores 51, while on gift_2 it fails and the balance
            // stays 250.
            if (coinStore.getBalance() >= 199){
                coinStore.setBalance(coinStore.getBalance() - 199);
                launchAlert(true);
            } else {
                launchAlert(false);
            }
        }else if(v.getId() == R.id.gift_2){
            if (coinStore.getBalance() >= 299){
                coinStore.setBalance(coinStore.getBalance() - 299);
                launchAlert(true);
            } else {
                launchAlert(false);
            }
        }else if(v.getId() == R.id.gift_3){
            if (coinStore.getBalance() >= 499){
                coinStore.setBalance(coinStore.getBalance() - 499);
                launchAlert(true);
            } else {
                launchAlert(false);
            }
        }else if(v.getId() == R.id.btnEarnCoinsGift){
            startActivity(new Intent(this, EarnActivity.class));
        }
    }

    /**
     * Passes the result as the "Flag_buy" extra, which AlertActivity reads to pick its message and
     * its next screen.
     */
    private void launchAlert(boolean flagBuy){
        Intent intent = new Intent(this,  AlertActivity.class);
        intent.putExtra("Flag_buy", flagBuy);
        startActivity(intent);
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


// handle network access

    @Override
    public void onNetworkChanged(boolean isConnected) {
        MyApplication.showNetworkStatus(isConnected, this);
    }

    private void registerNetworkListener() {
        // Nothing is registered here; it only shows the connectivity state at creation time. The
        // live listener is set in onResume.
        MyApplication.showNetworkStatus(ConnectivityReceiver.isConnected(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the application-wide listener points at whichever activity is in
        // front.
        MyApplication.getInstance().setConnectivityListener(this);
        // Makes the system run onPrepareOptionsMenu again, so a balance changed by a purchase
        // shows when the user returns from AlertActivity.
        supportInvalidateOptionsMenu();
    }

}
