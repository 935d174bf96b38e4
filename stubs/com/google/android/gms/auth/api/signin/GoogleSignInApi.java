// Stand-in for Google Play services' GoogleSignInApi. It signs in no one by itself: there is no
// cached account, and the sign-in intent's result is supplied by whoever started the screen
// (the device's account chooser; here a test or the start command's -Daccount), carrying the
// account as the extras "email" and "id".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("id")));
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        return new OptionalPendingResult<>(new GoogleSignInResult(null));
    }

    /**
     * Clears nothing and always succeeds, unlike Play services, which signs the account out.
     */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status());
    }
}
