/*
 * Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission, not served here): an invisible
 * activity that shows the system permission prompt and hands the answer back to its request.
 * Declare it in the manifest with a translucent theme.
 */
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionActivity extends Activity {
    private static final SparseArray<PermissionRequest> PENDING = new SparseArray<>();
    private static int sNextId;

    static void request(Context context, String[] permissions, PermissionRequest request) {
        int id = ++sNextId;
        PENDING.put(id, request);
        Intent intent = new Intent(context, PermissionActivity.class)
                .putExtra("id", id)
                .putExtra("permissions", permissions);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String[] asked = getIntent().getStringArrayExtra("permissions");
        List<String> denied = new ArrayList<>(Arrays.asList(asked));
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) denied.remove(permissions[i]);
        }
        int id = getIntent().getIntExtra("id", 0);
        PermissionRequest request = PENDING.get(id);
        PENDING.remove(id);
        finish();
        if (request != null) request.onResult(denied);
    }
}
