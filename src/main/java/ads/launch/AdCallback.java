/*
 * Receives ad lifecycle events: loaded, dismissed, an error message and a JSON result.
 */
package ads.launch;

import org.json.JSONObject;

public interface AdCallback {
    void onLoaded();

    void onDismissed();

    void onError(String error);

    void onResult(JSONObject json);
}
