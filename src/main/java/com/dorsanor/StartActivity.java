/*
 * Signs the user in with Google and hands off to MainActivity. An id already saved in UserStore
 * sends the user straight on. Otherwise onStart tries a silent sign-in, and the login button
 * starts the interactive flow, whose result comes back through onActivityResult. Both sign-in
 * paths end in handleSignInResult, which saves the email and id and opens MainActivity only on
 * success.
 */
package com.dorsanor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.dorsanor.prefs.UserStore;

public class StartActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    private final static String TAG = StartActivity.class.getSimpleName();
    private GoogleApiClient apiClient;
    private UserStore userSession;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        userSession = new UserStore( this );

        // A saved user id skips sign-in; the rest of onCreate still runs after finish() is
        // requested.
        if ( userSession.getUserId() != null ) {
            finish();
            startActivity( new Intent( this, MainActivity.class ) );
        }

        setContentView(R.layout.start_activity);
        findViewById( R.id.btnLogin ).setOnClickListener( this );

        // requestEmail is what lets getEmail in handleSignInResult return the address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder( GoogleSignInOptions.DEFAULT_SIGN_IN )
                .requestEmail().build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        apiClient = new GoogleApiClient.Builder( this )
                .enableAutoManage( this, null )
                .addApi( Auth.GOOGLE_SIGN_IN_API, gso )
                .build();


    }

    private void startSignIn() {
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        // Request code 7 must match the check in onActivityResult.
        startActivityForResult( intent, 7 );
    }

    private void handleSignInResult( GoogleSignInResult result ) {
        Log.d( TAG, "handleSignInResult:" + result.isSuccess() );
        // On failure nothing is stored and the screen stays, so the login button is left for
        // another try.
        if ( result.isSuccess() )
        {
            GoogleSignInAccount acct = result.getSignInAccount();
            String email = acct.getEmail();
            String id = acct.getId();
            Log.i( TAG, "Name: "+email+"\nId: "+id
            );
            userSession.setEmail( email );
            userSession.setUserId( id );

            startActivity( new Intent( this, MainActivity.class ) );
            finish();
        }

    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        if ( requestCode == 7 ) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // silentSignIn either has a cached result at once or completes later; the progress dialog
        // covers only the later case.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(apiClient);
        if (opr.isDone())
        {
            Log.d(TAG, "Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult( result );
        } else {
            showProgress();

            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult( GoogleSignInResult result) {
                    finishSignIn(result);
                }

                // The dialog is hidden first so it is gone before a successful result finishes the
                // activity.
                private void finishSignIn(GoogleSignInResult result) {
                    hideProgress();
                    handleSignInResult( result );
                }
            });

        }
    }

    @Override
    public void onConnectionFailed( ConnectionResult result ) {
        Log.d( TAG, "onConnectionFailed:" + result );
    }

    private void showProgress() {
        // The dialog is created once and reused on later onStart calls.
        if ( progressDialog == null ) {
            progressDialog = new ProgressDialog( this );
            progressDialog.setMessage( "Loading..." );
            progressDialog.setIndeterminate( true );
        }
        progressDialog.show();
    }

    private void hideProgress() {
        // dismiss() releases the dialog's window; showProgress can show it again.
        if ( progressDialog != null && progressDialog.isShowing() )
            progressDialog.dismiss();
    }

    @Override
    public void onClick( View v ) {
        if ( v.getId() == R.id.btnLogin )
            startSignIn();
    }
}
