/*
 * Shows the outcome screen after a gift card purchase attempt. The boolean extra "Flag_buy", set
 * by the caller, selects either a success message or the layout's default text and image. The
 * single button then routes on the same flag, to the gift card list or to the earning screen. A
 * CoinStore read in onPrepareOptionsMenu fills the balance shown in the action bar's tokens item.
 */
package com.dorsanor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsanor.prefs.CoinStore;

public class AlertActivity extends AppCompatActivity {

    private TextView titleText;
    private TextView descText;
    private ImageButton actionButton;
    private TextView tokensText;
    private CoinStore coinStore;

    /**
     * Read once in onCreate from the launching intent. True means the coins were already deducted
     * by the caller, so the success text and OK image are shown.
     */
    private boolean flagBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_activity);

        coinStore = new CoinStore(this);

        getSupportActionBar().setTitle("Amazon Gift Card");

        titleText = (TextView) findViewById(R.id.titleAlert);
        descText = (TextView) findViewById(R.id.descAlert);
        actionButton = (ImageButton) findViewById(R.id.btnAlert);

        Bundle extras = getIntent().getExtras();
        // A missing extra yields false, so the screen keeps the layout's default text and image
        // and the button leads to the earning screen.
        flagBuy = extras.getBoolean("Flag_buy");
        if (flagBuy){
            titleText.setText("Congratulations!");
            descText.setText("You will get your 25 usd Amazon Gift Card to your e-mail within 48 hours");
            actionButton.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btn_ok));
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flagBuy) {
                    // finish runs before startActivity so this screen leaves the back stack, and
                    // pressing back on the next screen does not return here.
                    finish();
                    startActivity(new Intent(AlertActivity.this, AmazonActivity.class));
                } else {
                    finish();
                    startActivity(new Intent(AlertActivity.this, EarnActivity.class));
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tokens, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.tokensBalance);
        // The tokens menu item uses a custom action view, so the balance TextView is looked up
        // inside it each time the menu is prepared.
        RelativeLayout rel = (RelativeLayout) item.getActionView();
        tokensText = (TextView) rel.findViewById(R.id.menuItemTokens);

        String tokensBalance = String.valueOf(coinStore.getBalance());
        tokensText.setText(tokensBalance);

        return super.onPrepareOptionsMenu(menu);
    }

}
