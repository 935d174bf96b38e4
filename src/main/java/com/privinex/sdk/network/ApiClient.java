/*
 * Runs HTTP requests off the main thread, starting a new Thread for each call, and posts every
 * callback to the main looper so listeners run on the UI thread. get parses a JSON body and passes
 * on its "postback_url" string, post and postLead report only the status code, and loadBitmap
 * decodes an image. Across get, post and postLead, a status of 200 or 201 counts as success, any
 * other status goes to onFailure with that code, and any exception goes to onFailure with code 0.
 * The one instance is created lazily by getInstance, and it also holds static SDK identity fields.
 */
package com.privinex.sdk.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.privinex.sdk.core.ApiBase;
import com.privinex.sdk.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP client for the API requests of this SDK.
 */

public class ApiClient extends ApiBase {

    public static String sdkVersion;
    public static String platform;
    public static String clientSecret;
    public static String clientKey;

    private static ApiClient instance;

    /**
     * Built once for each instance from the runtime class's simple name through Utils.makeLogTag.
     */
    private String tag = Utils.makeLogTag(getClass().getSimpleName());

    private static String host = "api.offerwall.example";

    /**
     * Creates the instance on the first call, and each later call returns that same object.
     */
    public static ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    /**
     * Calls the listener only when the status is 200; other statuses and exceptions are printed or
     * dropped, and the listener is never called, so callers should not wait for it.
     */
    public void loadBitmap(final String url, final BitmapCallback listener) {
        // Bound to the main looper, so onBitmapLoaded runs on the UI thread no matter which thread
        // called loadBitmap.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // BitmapFactory.decodeStream returns null when the bytes cannot be
                        // decoded, and that null is passed straight to the listener.
                        final Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream(), null, new BitmapFactory.Options());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onBitmapLoaded(bitmap);
                            }
                        });
                    }
                    // Reached only when no exception was thrown, for a 200 as well as for any
                    // other status.
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends a POST with no request body; the response body is read only so it can be logged and is
     * not given to the listener.
     */
    public void post(final String url, final ResponseListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    Log.d(tag, "makePOST " + url);
                    final int responseCode = connection.getResponseCode();
                    Log.d(tag, "makePOST " + responseCode);
                    // Only 200 and 201 count as success; the body is read for those alone, as
                    // reading it throws for error status codes.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                        String responseString = Utils.readStream(connection.getInputStream());
                        Log.d(tag, "responseString " + responseString);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The body argument is a new, empty Object, so listeners can rely
                                // only on the status code.
                                listener.onSuccess(responseCode, new Object());
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(responseCode, "Post back fail");
                            }
                        });
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(0, "Failure in Connecting to Server");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Expects the body to be a JSON object with a string under "postback_url"; for example, a 200
     * response of {"postback_url":"x"} leads to onSuccess(200, "x").
     */
    public void get(final String url, final ResponseListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    final int responseCode = connection.getResponseCode();
                    Log.d(tag, "makeGET " + responseCode);
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                        String responseString = Utils.readStream(connection.getInputStream());
                        JsonParser jsonParser = new JsonParser();
                        JsonElement jsonElement = jsonParser.parse(responseString);
                        // If the key is missing, get returns null and getAsString throws, and a
                        // body that is not an object also throws; both cases reach the catch and
                        // become onFailure(0, "").
                        final String postbackUrl = jsonElement.getAsJsonObject().get("postback_url").getAsString();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            listener.onSuccess(responseCode, postbackUrl);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(responseCode, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike HTTP failures, an exception here comes with an empty message.
                            listener.onFailure(0, "");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Works like post, but it logs only the status code, not the URL or the body.
     */
    public void postLead(final String url, final ResponseListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    final int responseCode = connection.getResponseCode();
                    Log.d(tag, "makePOSTLEAD" + responseCode);
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                        // The body is read to its end and the result is dropped.
                        Utils.readStream(connection.getInputStream());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(responseCode, new Object());
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(responseCode, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(0, "");
                        }
                    });
                }
            }
        }).start();
    }
}
