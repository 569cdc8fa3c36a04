/*
 * Collects a username and password, checks that neither is blank, and runs util_Login with this
 * activity as its Interface_LoginComplete callback. The ViewFlipper shows child 0 while the login
 * runs and goes back to child 1 in loginResult, which opens SyncListActivity and closes this
 * screen on success.
 */
package com.tormevel.flexconnector.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.tormevel.flexconnector.R;
import com.tormevel.utilities.Interface_LoginComplete;
import com.tormevel.utilities.util_Login;

public class PersonalSetupActivity extends Activity implements Interface_LoginComplete{
	public static final String TAG = PersonalSetupActivity.class.getSimpleName();

    EditText mUsername;
    EditText mPassword;
    Button mLoginButton;
	ViewFlipper				flipper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			// finish only schedules the activity to close, so the rest of onCreate still builds
			// the form before the activity goes away.
			boolean logout = extras.getBoolean("forceLogout", false);
			if(logout){
				finish();
			}
		}


		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		flipper = (ViewFlipper) findViewById(R.id.flipper);
		// Child 1 holds the entry form.
		flipper.setDisplayedChild(1);
        
        mUsername = (EditText)findViewById(R.id.customer_id);
        mPassword = (EditText)findViewById(R.id.customer_passcode);
        mLoginButton = (Button)findViewById(R.id.customer_setup_button);
        mLoginButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
            	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow(mUsername.getWindowToken(), 0);
            	imm.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);
            	// The blank checks use trimmed text and move focus to the first empty field; a
            	// password made only of spaces is rejected.
            	if(mUsername.getText().toString().trim().length() == 0){
            		Toast.makeText(getApplication(), "Username cannot be empty", Toast.LENGTH_SHORT).show();
            		mUsername.requestFocus();
            	}else if(mPassword.getText().toString().trim().length() == 0){
            		Toast.makeText(getApplication(), "Password cannot be empty", Toast.LENGTH_SHORT).show();
            		mPassword.requestFocus();
              	}else{
	            	String username = mUsername.getText().toString().trim();
	            	// The password is sent as typed: " a " passes the check as a and is sent with
	            	// its spaces.
	            	String password = mPassword.getText().toString();
	            	
	        		 Log.i("CON", username);
	            	if(username.length() > 0 && password != null){
	            		flipper.setDisplayedChild(0);
	            		// Passing this activity gives util_Login the object whose loginResult it
	            		// calls with the outcome.
	            		util_Login userLogin = new util_Login(PersonalSetupActivity.this, username, password);
						userLogin.execute();
	            	}
              	}
            }
        });
    }

	@Override
	public void loginResult(Boolean result) {
        Log.i("CON", "Back  " + result);
		// The form comes back in both outcomes; on failure the user stays on this screen with the
		// entered values to try again.
		flipper.setDisplayedChild(1);
        if(result){
        	Intent intent = new Intent(this, SyncListActivity.class);
    		startActivity(intent);
    		finish();
        }
	}
    
}
