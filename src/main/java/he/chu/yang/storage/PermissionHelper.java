/*
 * Checks each permission first and runs the action directly when none is missing. Otherwise it
 * shows the rationale as a toast and adds a RequestFragment with no view that carries the
 * permissions and the action. That fragment asks the system through the Activity Result API and
 * removes itself once the answer comes.
 */
package he.chu.yang.storage;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

/**
 * Runs an action that needs permissions: at once when they are all granted, otherwise after the
 * user, told why, grants them.
 */
public class PermissionHelper {

    public static void requestPermission(FragmentManager fragmentManager, Activity activity, String rationale,
                                         Runnable onGranted, String... permissions) {
        // &= stays false once any permission is missing, and with no permissions at all the action
        // runs at once.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onGranted.run();
            return;
        }
        Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
        RequestFragment request = new RequestFragment();
        request.permissions = permissions;
        request.onGranted = onGranted;
        // commitAllowingStateLoss lets the request be added even after the host's state has been
        // saved.
        fragmentManager.beginTransaction().add(request, null).commitAllowingStateLoss();
    }

    /**
     * Asks for the permissions once it is added, runs the action if all were granted, then
     * removes itself.
     */
    public static class RequestFragment extends Fragment {

        private String[] permissions;
        private Runnable onGranted;
        /**
         * registerForActivityResult must be called before the fragment is created, and a field
         * initializer meets that condition.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment that the system recreates comes back without the fields set in
            // requestPermission, so it removes itself instead of asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> results) {
            // An empty result map, as after a cancelled dialog, or any false result skips the
            // action.
            if (!results.isEmpty() && !results.containsValue(false)) {
                onGranted.run();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
