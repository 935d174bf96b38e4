/*
 * Shows a single native ad as a banner: onCreateView builds the view, asks the ad API for one ad,
 * and fills the layout once the listener receives it. The loaded ad is kept in currentAd, and the
 * click and privacy handlers read it later, so they act on the ad last delivered. BannerImageTask
 * fetches the icon off the main thread and sets it back on the main thread. A load error is
 * written into the error view instead.
 */
package com.dorsanor.AdvertisingProviders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.dorsanor.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class AppnextBannerFragment extends Fragment {

    private AppnextAd currentAd;
    private AppnextAPI api;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        final View rootView = inflater.inflate( R.layout.appnext_banner, container, false );

        api = new AppnextAPI( getActivity(), "YOUR_APPNEXT_PLACEMENT_ID" );

        api.setAdListener( new AppnextAPI.AppnextAdListener() {
            @Override
            public void onAdsLoaded( ArrayList<AppnextAd> ads ) {
                // The request asks for one ad, so only the first list entry is read; the code
                // expects the list to hold at least one.
                currentAd = ads.get( 0 );
                // The banner container becomes visible only once an ad has arrived.
                rootView.findViewById( R.id.banner_view ).setVisibility( View.VISIBLE );

                // Passing a String[] where varargs Object... are expected makes that array itself
                // the params array, which is why doInBackground can cast it back to String[].
                new BannerImageTask( (ImageView)rootView.findViewById( R.id.icon ) ).execute( new String[]{ currentAd.getImageURL() } );
                ((TextView)rootView.findViewById( R.id.title )).setText( currentAd.getAdTitle() );
                ((TextView)rootView.findViewById(R.id.rating )).setText( currentAd.getStoreRating() );
                ((Button)rootView.findViewById( R.id.install )).setText( currentAd.getButtonText() );

                rootView.findViewById( R.id.click ).setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        api.adClicked( currentAd );
                    }
                });

                rootView.findViewById( R.id.privacy ).setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        api.privacyClicked( currentAd );
                    }
                });

                // The impression is reported only after every field and handler is in place.
                api.adImpression( currentAd );
            }

            @Override
            public void onError( String error ) {
                ((TextView) rootView.findViewById(R.id.error)).setText( "Error: " + error );
                rootView.findViewById( R.id.error ).setVisibility( View.VISIBLE );
            }
        });

        // The request starts only after the listener is attached, and setCount(1) matches the
        // single-ad handling in onAdsLoaded.
        api.loadAds(new AppnextAdRequest().setCount( 1 ) );


        return rootView;
    }

    /**
     * Raw AsyncTask that downloads an image from a URL string in the background and sets the
     * resulting bitmap on the given ImageView.
     */
    private class BannerImageTask extends AsyncTask {
        ImageView imageView;

        BannerImageTask( ImageView _imageView ) {
            imageView = _imageView;
        }

        @Override
        protected Object doInBackground( Object[] params ) {
            return downloadBitmap( (String[])params );
        }

        protected Bitmap downloadBitmap( String...params ) {
            Bitmap bm = null;
            String fileUrl = params[0];
            // try-with-resources closes the stream on success or failure; if the URL cannot be
            // read, bm stays null.
            try ( InputStream stream = new URL( fileUrl ).openStream() ) {
                bm = BitmapFactory.decodeStream( stream );
            } catch ( IOException e ) {
                Log.e( "Error " , e.getMessage() );
                e.printStackTrace();
            }
            return bm;
        }

        @Override
        protected void onPostExecute( Object bitmap ) {
            // Runs on the main thread; a null bitmap, from a failed download or undecodable data,
            // clears the image view.
            showBitmap( (Bitmap)bitmap );
        }

        protected void showBitmap( Bitmap bitmap ) {
            imageView.setImageBitmap( bitmap );
        }
    }
}
