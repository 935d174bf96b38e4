package com.dorsanor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.c;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.k;
import com.dorsanor.prefs.UserStore;

/**
 * Sign-in screen. Users with a stored id go straight to MainActivity.
 */
public class StartActivity extends c implements View.OnClickListener, e.c {

    private final static String TAG = StartActivity.class.getSimpleName();
    private e apiClient;
    private UserStore userSession;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        userSession = new UserStore( this );

        // finish() does not stop the rest of onCreate, so the layout and the API client are still
        // set up.
        if ( userSession.getUserId() != null ) {
            finish();
            startActivity( new Intent( this, MainActivity.class ) );
        }

        setContentView(R.layout.start_activity);
        findViewById( R.id.btnLogin ).setOnClickListener( this );

        GoogleSignInOptions gso = new GoogleSignInOptions.a_2( GoogleSignInOptions.d )
                .b().d();

        apiClient = new e.a_2( this )
                .a( this, null )
                .a( com.google.android.gms.auth.api.a_2.e_3, gso )
                .b();


    }

    private void startSignIn() {
        Intent intent = com.google.android.gms.auth.api.a_2.h.a(apiClient);
        // The request code 7 must match the check in onActivityResult.
        startActivityForResult( intent, 7 );
    }

    private void handleSignInResult( com.google.android.gms.auth.api.signin.b_2 result ) {
        Log.d( TAG, "handleSignInResult:" + result.c() );
        // On failure nothing is stored and the screen stays, so the user can tap the login button
        // again.
        if ( result.c() )
        {
            GoogleSignInAccount acct = result.a();
            String name = acct.c();
            String id = acct.a();
            Log.i( TAG, "Name: "+name+"\nId: "+id
            );
            // The account's c() value is stored as the email.
            userSession.setEmail( name );
            userSession.setUserId( id );

            startActivity( new Intent( this, MainActivity.class ) );
            finish();
        }

    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        if ( requestCode == 7 ) {
            com.google.android.gms.auth.api.signin.b_2 result = com.google.android.gms.auth.api.a_2.h.a(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tries silent sign-in first. A cached result is handled at once; otherwise a progress
        // dialog is shown until the callback arrives.
        f<com.google.android.gms.auth.api.signin.b_2> opr = com.google.android.gms.auth.api.a_2.h.b(apiClient);
        if (opr.a())
        {
            Log.d(TAG, "Got cached sign-in");
            com.google.android.gms.auth.api.signin.b_2 result = opr.b();
            handleSignInResult( result );
        } else {
            showProgress();

            opr.a(new k<com.google.android.gms.auth.api.signin.b_2>() {
                @Override
                public void onResult( com.google.android.gms.auth.api.signin.b_2 result) {
                    finishSignIn(result);
                }

                private void finishSignIn(com.google.android.gms.auth.api.signin.b_2 result) {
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
        if ( progressDialog == null ) {
            progressDialog = new ProgressDialog( this );
            progressDialog.setMessage( "Loading..." );
            progressDialog.setIndeterminate( true );
        }
        progressDialog.show();
    }

    private void hideProgress() {
        // hide() keeps the dialog for reuse by showProgress.
        if ( progressDialog != null && progressDialog.isShowing() )
            progressDialog.hide();
    }

    @Override
    public void onClick( View v ) {
        if ( v.getId() == R.id.btnLogin )
            startSignIn();
    }
}
