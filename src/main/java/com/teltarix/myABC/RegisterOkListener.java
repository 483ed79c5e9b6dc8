/*
 * Saves the register box. It reads the name, location and sound checkbox from the inflated
 * register view and strips any disallowed characters. It stores the values in the "setts"
 * preferences, updates the UserProfile singleton and the main name label, then hides the box and
 * restores immersive mode.
 */
package com.teltarix.myABC;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarix.demo.FullscreenHelper;

class RegisterOkListener implements View.OnClickListener {
    private final View registerView;
	private final Activity activity;
	private final RelativeLayout layout;
	private final int layoutId;

    RegisterOkListener(View v, Activity a, RelativeLayout l, int i) {
        this.registerView = v;
        this.activity = a;
        this.layout = l;
        this.layoutId = i;
    }
   
    @Override
    public void onClick(View v) {

    	CheckBox chkSonido = (CheckBox) registerView.findViewById(R.id.ck_sound);
		EditText et1 = (EditText) registerView.findViewById(R.id.reg_name );
		EditText et2 = (EditText) registerView.findViewById(R.id.reg_location );

		//cogemos el nombre
		String g_username = et1.getText().toString();
		String g_location = et2.getText().toString();
		//eliminamos los caractes desconocidos
		g_username = g_username.replaceAll("[^a-zA-Z0-9 -]","");
		g_location = g_location.replaceAll("[^a-zA-Z0-9 -]","");
		boolean g_checked = chkSonido.isChecked();

		SharedPreferences prefs = activity.getSharedPreferences("setts", Context.MODE_PRIVATE);
  	  	SharedPreferences.Editor editor = prefs.edit();
  	  	editor.putString("name", g_username);
  	  	editor.putString("location", g_location);
  	  	editor.putBoolean("silence", g_checked);
  	  	// commit writes synchronously, so a later loadName or showRegister reads the new values.
  	  	editor.commit();
		// If no profile exists yet, getInstance first builds one, which inserts a user row;
		// setName then renames that same row by its userId.
		UserProfile.getInstance(activity).setName(g_username);
		((TextView) activity.findViewById(R.id.tv_main_name)).setText(g_username);
  	  	
  	  	layout.setVisibility(View.GONE);
  	  	FullscreenHelper.applyImmersiveMode(activity, layoutId);
	}
}
