/*
 * Checks for an app update in one of three modes. Mode 0 requests the latest release and posts
 * exactly one outcome to the Handler held in updateState.registry: a BackgroundTask with the
 * parsed UpdateInfo on success, mode 1 on HTTP 404, or mode 2 on any other failure. Modes 1 and 2
 * update HomeActivity's update flags and re-render its status, but only while updateState.attached
 * is false. Mode 2 also shows an error toast when request.built is set.
 */
package app.catalog;

import app.home.callbacks.SavedStateBinder;
import app.home.callbacks.SelectionBuilder;

import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.R;

public final class UpdateCheckTask implements Runnable {
    public final int mode;
    public final SavedStateBinder updateState;
    public final SelectionBuilder request;

    public UpdateCheckTask(SavedStateBinder updateState, SelectionBuilder request, int mode) {
        this.mode = mode;
        this.updateState = updateState;
        this.request = request;
    }

    // Posted when the update check failed.
    public UpdateCheckTask(SavedStateBinder updateState, SelectionBuilder request, Exception error) {
        this.mode = 2;
        this.updateState = updateState;
        this.request = request;
    }

    public final void run() {
        Exception error;
        Handler handler;
        switch (this.mode) {
            case 0:
                // registry must hold a Handler. This cast sits outside the try, so a wrong type is
                // not turned into a mode 2 post.
                handler = (Handler) updateState.registry;
                try {
                    URL url = new URL("https://apps.panel.example/api/latest.php?app=YOUR_APP_ID");
                    HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("User-Agent", "VPlayTurbo-Updater");
                    int responseCode = connection.getResponseCode();
                    // A 404 is not treated as an error. It leads to mode 1, which records a
                    // finished check with no update.
                    if (responseCode == 404) {
                        connection.disconnect();
                        handler.post(new UpdateCheckTask(updateState, request, 1));
                        return;
                    }
                    // The connection is closed here because the finally below covers only the body
                    // read.
                    if (responseCode < 200 || responseCode >= 300) {
                        connection.disconnect();
                        throw new IllegalStateException("Update API returned HTTP " + responseCode);
                    }
                    StringBuilder builder = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                        String content;
                        while ((content = reader.readLine()) != null) {
                            builder.append(content);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    JSONObject responseJson = new JSONObject(builder.toString());
                    JSONObject appJson = responseJson.optJSONObject("app");
                    // The reply needs both "ok" set to true and an "app" object.
                    if (!responseJson.optBoolean("ok") || appJson == null) {
                        throw new IllegalStateException("Invalid update response");
                    }
                    UpdateInfo info = new UpdateInfo(appJson);
                    handler.post(new BackgroundTask(updateState, request, info, 2));
                } catch (Exception ex) {
                    error = ex;
                    handler.post(new UpdateCheckTask(updateState, request, error));
                }
                return;
            case 1:
                if (!this.updateState.attached) {
                    HomeActivity homeActivity = (HomeActivity) this.request.selected;
                    // Marking the check finished with a null updateInfo is what renderUpdateStatus
                    // sees as "no update".
                    homeActivity.updateChecking = false;
                    homeActivity.updateChecked = true;
                    homeActivity.updateInfo = null;
                    homeActivity.renderUpdateStatus();
                }
                return;
            default:
                if (!this.updateState.attached) {
                    HomeActivity homeActivity = (HomeActivity) request.selected;
                    // Only updateChecking is cleared. updateChecked and updateInfo keep their
                    // previous values.
                    homeActivity.updateChecking = false;
                    ((HomeActivity) request.selected).renderUpdateStatus();
                    if (this.request.built) {
                        Toast.makeText((HomeActivity) request.selected, R.string.update_error, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }
}
