/*
 * Reads and edits the user settings kept in the "setts" SharedPreferences. loadName returns the
 * stored name, or null if none was ever saved. showRegister fills an inflated register box with
 * the saved name, location and silence flag and adds it, centred, to a given RelativeLayout. It
 * wires OK to RegisterOkListener, which saves and hides the box, and Cancel to
 * RegisterCancelListener, which only hides it. The call returns at once, and saving happens only
 * on the later OK tap.
 */
package com.teltarix.myABC;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UserNameLoader {
	
	public static String loadName(Activity prm_activity){
		SharedPreferences prefs = prm_activity.getSharedPreferences("setts", Context.MODE_PRIVATE);
    	return prefs.getString("name", null); 
	}
	
	
	  public static void showRegister(Activity actividad, int layoutDestino, String msgContinue) {
	    	
	    	//nos traemos los valores guardados de las settings
	    	SharedPreferences prefsReader = actividad.getSharedPreferences("setts", Context.MODE_PRIVATE);
	    	String g_username = prefsReader.getString("name", null);  
	    	String g_location = prefsReader.getString("location", null);  
	    	// A missing key gives a null name or location, which setText shows as an empty field,
	    	// and an unchecked box.
	    	Boolean g_checked = prefsReader.getBoolean("silence", false);  
	    	
			//mostramos el cuadro de registro
	    	RelativeLayout mLayout = (RelativeLayout) actividad.findViewById(layoutDestino);

	    	//centramos el cuadro de registro
	    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	    	LayoutInflater inflater = (LayoutInflater) actividad.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	// The layout is inflated with no parent, so its root layout attributes are dropped;
	    	// the centring parameters given to addView set its size and position instead.
	    	View mRegister = inflater.inflate(R.layout.register, null);
	    	
	    	CheckBox chkSonido = (CheckBox) mRegister.findViewById(R.id.ck_sound);
	    	TextView txtMensaje = (TextView) mRegister.findViewById(R.id.ck_top_mesage);

			//añadimos los nombres a los edit text
			EditText et1 = (EditText) mRegister.findViewById(R.id.reg_name );
			EditText et2 = (EditText) mRegister.findViewById(R.id.reg_location );
			Button btnOk = (Button) mRegister.findViewById(R.id.reg_but_ok);
			Button btnCancel = (Button) mRegister.findViewById(R.id.reg_but_cancel);

			et1.setText(g_username);	
			et2.setText(g_location);
			chkSonido.setChecked(g_checked);
			// A non-null msgContinue hides the sound checkbox and replaces the top message. The
			// hidden box still holds the stored silence value, so OK writes that value back
			// unchanged.
			if(msgContinue != null){
				chkSonido.setVisibility(View.GONE);
				txtMensaje.setText(msgContinue);
			}
			
			//añadimos la vista
			mLayout.addView(mRegister,layoutParams);
			// Removes any click listener previously set on the destination layout.
			mLayout.setOnClickListener(null);

			//asignamos las escuchas
			btnOk.setOnClickListener(new RegisterOkListener(mRegister, actividad, mLayout, layoutDestino));
			btnCancel.setOnClickListener(new RegisterCancelListener(mLayout, actividad, layoutDestino));
			
			// The destination layout is made visible last, once the box and both listeners are in
			// place.
			mLayout.setVisibility(View.VISIBLE);
	        
			
		}
	
}
