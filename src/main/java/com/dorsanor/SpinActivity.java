/*
 * Runs a prize wheel: a tap on the start button spins only when TimerStore reports no running
 * timer, and otherwise shows the time left. A spin makes sure TimerService is running, picks a
 * weighted prize, plays a fast spin and then a slow turn to the prize's angle, and finally adds
 * the prize's coins to CoinStore and re-enables the button. Countdown text arrives by broadcast
 * from TimerService. SharedPreferences listeners on TimerStore and CoinStore reset the timer
 * display and refresh the coin count in the action bar.
 */
package com.dorsanor;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsanor.NetworkAccess.ConnectivityReceiver;
import com.dorsanor.NetworkAccess.MyApplication;
import com.dorsanor.Timers.TimerService;
import com.dorsanor.prefs.CoinStore;
import com.dorsanor.prefs.TimerStore;

import java.util.Random;

public class SpinActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener {

    private static final String TAG   = SpinActivity.class.getSimpleName();

    private ImageView   spinnerView;
    private TextView    timerView;
    private TextView    tokensView;

    private TimerStore  timerState;
    private CoinStore   tokenStore;

    private SharedPreferences.OnSharedPreferenceChangeListener timerStateListener;
    private SharedPreferences.OnSharedPreferenceChangeListener tokenStoreListener;

    /**
     * Set by pickPrize at the start of each spin and read again when the slow rotation ends.
     */
    private SpinPrize selectedPrize;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.spin_activity );


        getSupportActionBar().setTitle( "Back" );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById( R.id.startSpin ).setOnClickListener( this );
        timerView = (TextView)findViewById( R.id.timer );

        spinnerView = (ImageView)findViewById( R.id.spinner );
        timerState = new TimerStore( this );
        tokenStore = new CoinStore( this );


        // Fires on any change in the timer prefs, whatever the key, and shows zeros once the timer
        // flag reads false; a missing flag also counts as false.
        timerStateListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged( SharedPreferences prefs, String key ) {
                boolean newValue = prefs.getBoolean( TimerStore.timerFlagKey, false );
                if ( !newValue )
                    timerView.setText( "00:00:00" );
            }
        };
        timerState.prefs.registerOnSharedPreferenceChangeListener(timerStateListener);


        // Only balance changes update the view; tokensView is assigned in onPrepareOptionsMenu, so
        // this listener depends on the menu having been prepared.
        tokenStoreListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged( SharedPreferences prefs, String key ) {
                Log.i( TAG, key +" = "+ CoinStore.currencyBalanceKey );
                if ( key.equals( CoinStore.currencyBalanceKey ) ) {
                    int newValue = prefs.getInt( CoinStore.currencyBalanceKey, 0 );
                    tokensView.setText(""+newValue);
                }
            }
        };
        tokenStore.prefs.registerOnSharedPreferenceChangeListener(tokenStoreListener);

        registerReceiver( timerReceiver, new IntentFilter(TimerService.ACTION_NAME) );
        if ( timerState.isTimerRunning() ) {
            ensureTimerService();
        }
        setupConnectivity();
    }

    private BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            updateTimerText( intent );
        }
    };

    private void spin() {
        ensureTimerService();
        // The prize is picked before the animations are built, since the slow rotation's end angle
        // comes from it.
        pickPrize();

        final RotateAnimation fastAnimation = SpinPrize.createSpinAnimation();
        final RotateAnimation slowAnimation = selectedPrize.buildRotation();

        // The slow rotation is chained to the end of the fast one, and its own listener credits
        // coins and re-enables the button, so coins are added only after both animations finish.
        fastAnimation.setAnimationListener( new Animation.AnimationListener() {
            @Override
            public void onAnimationStart( Animation animation ) {

            }

            @Override
            public void onAnimationEnd( Animation animation ) {
                spinnerView.setAnimation( slowAnimation );
                slowAnimation.setAnimationListener( new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart( Animation animation ) {

                    }

                    @Override
                    public void onAnimationEnd( Animation animation ) {
                        // The prize id doubles as the coin count, e.g. two_coin_prize has id 2 and
                        // adds 2 coins, while empty_prize adds 0.
                        tokenStore.addCoins( selectedPrize.getPrizeId() );
                        findViewById( R.id.startSpin ).setClickable( true );
                    }

                    @Override
                    public void onAnimationRepeat( Animation animation ) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat( Animation animation ) {

            }
        });

        spinnerView.startAnimation( fastAnimation );
        // The button stays unclickable from here until the slow rotation ends, which blocks a
        // second spin mid-animation.
        findViewById( R.id.startSpin ).setClickable( false );
    }

    private void pickPrize() {

        // The second constructor argument is the wheel angle where the slow rotation stops, before
        // SpinPrize adds its offset.
        SpinPrize empty_prize = new SpinPrize( 0, 36 ),
                two_coin_prize = new SpinPrize( 2, 288 ),
                one_coin_prize = new SpinPrize( 1, 324 ),
                spin_again_prize = new SpinPrize( 4, 0 ),
                three_coin_prize = new SpinPrize( 3, 216 );

        final Random rand = new Random();
        // nextInt(100) gives 0..99 and the branches cover every value, so selectedPrize is always
        // set: 0-69 empty (70%), 70-84 one coin (15%), 85-94 two coins (10%), 95-98 three coins
        // (4%), 99 the id-4 prize (1%); e.g. 90 picks two_coin_prize.
        int randomNumber = rand.nextInt( 100 );
        Log.i( TAG, "Probability = " + randomNumber );

        /* Weighted choice of the prize from a number in [0 - 99] */
        if (randomNumber <= 69) {
            selectedPrize = empty_prize;
        } else if (randomNumber > 69 && randomNumber <= 84) {
            selectedPrize = one_coin_prize;
        } else if (randomNumber > 84 && randomNumber <= 94) {
            selectedPrize = two_coin_prize;
        } else if (randomNumber > 94 && randomNumber <= 98) {
            selectedPrize = three_coin_prize;
        } else if (randomNumber > 98 && randomNumber <= 99) {
            selectedPrize = spin_again_prize;
        }
    }

    private void ensureTimerService() {
        // startService is called only when the service is not already running.
        if (!isServiceRunning(TimerService.class)) {
            startService(new Intent(this, TimerService.class));
        } else {
            Log.e( TAG, "TimerService WORK!" );
        }
    }

    /**
     * Formats the remaining milliseconds as HH:MM:SS, e.g. 3725000 ms gives seconds 3725 % 60 = 5,
     * minutes 62 % 60 = 2, hours 1, so "01:02:05"; an intent without extras leaves the text
     * unchanged, and a missing Timer_1707 extra reads as 0.
     */
    private void updateTimerText( Intent intent ) {

        if (intent.getExtras() != null) {
            long millisUntilFinished = intent.getLongExtra("Timer_1707", 0);
            long seconds = millisUntilFinished / 1000 % 60;
            long minutes = millisUntilFinished / (60 * 1000) % 60;
            long hours = millisUntilFinished / (60 * 60 * 1000) % 60;
            String timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            timerView.setText( timeText );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener( this );
        // Registered again when the activity returns to the foreground, since onPause unregisters
        // it.
        registerReceiver( timerReceiver, new IntentFilter( TimerService.ACTION_NAME ) );

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver( timerReceiver );
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // onPause has already unregistered the receiver, and unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered, so the empty catch
            // absorbs that.
            unregisterReceiver(timerReceiver);
        } catch ( Exception e ) {}
    }

    @Override
    public void onClick( View v ) {
        if ( v.getId() == R.id.startSpin ) {
            if ( !timerState.isTimerRunning() ) {
                spin();
            } else {
                // Same HH:MM:SS formatting as updateTimerText, but it uses the time stored in
                // TimerStore rather than a broadcast.
                long millisUntilFinished = timerState.getTimerMillis();
                long seconds = millisUntilFinished / 1000 % 60;
                long minutes = millisUntilFinished / (60 * 1000) % 60;
                long hours = millisUntilFinished / (60 * 60 * 1000) % 60;
                String timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                Toast.makeText( this, "Please wait: " + timeText, Toast.LENGTH_SHORT ).show();
            }
        }
    }

    @Override
    public void onNetworkChanged( boolean isConnected ) {
        MyApplication.showNetworkStatus( isConnected, this );
    }

    private void setupConnectivity() {
        MyApplication.showNetworkStatus( ConnectivityReceiver.isConnected(), this );
    }

    private boolean isServiceRunning( Class<?> serviceClass ) {
        ActivityManager manager = (ActivityManager) getSystemService( Context.ACTIVITY_SERVICE );
        // Scans all running services, with Integer.MAX_VALUE as the limit, and matches them by
        // fully qualified class name.
        for ( ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE ) )
            if ( serviceClass.getName().equals( service.service.getClassName() ) )
                return true;
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.tokens, menu );
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu ) {
        MenuItem item = menu.findItem( R.id.tokensBalance );

        RelativeLayout rootView = (RelativeLayout)item.getActionView();
        // The balance item uses a custom action view; its text view is kept in tokensView so the
        // balance listener can update it later.
        tokensView = (TextView)rootView.findViewById( R.id.menuItemTokens );

        String tokensBalance = String.valueOf( tokenStore.getBalance() );
        tokensView.setText( tokensBalance );
        return super.onPrepareOptionsMenu( menu );
    }
}
