/*
 * Shows an edit screen for one stored clip. onCreate opens the clip database, sets up the text
 * field, title label and save button, loads the body and package of the clip whose id comes in the
 * launching intent, and gives saving to a click listener. The clip id is kept across recreation
 * through the saved-state bundle, and the adapter opened in onCreate is closed in onDestroy.
 */
package com.obneto.clipninja.library;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class EditClip extends Activity {
	
	private static String logTag = "EditClip";
	
	/**
	 * These fields are package-visible, so classes in this package, such as the listener built
	 * with this activity, can reach them.
	 */
	EditText bodyText;
    Long clipId;
    ClipDbAdapter clipDb;
    String packageName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
		
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        
        clipDb = new ClipDbAdapter(this);
        
        try {
			clipDb.open();
		} catch(Exception e) {
			Log.e(logTag, "Don't worry, this is normal", e);
		}
        
        setContentView(LayoutIds.EDIT_CLIP_LAYOUT);
        
        bodyText = (EditText) findViewById(ViewIds.EDIT_BODY);
        TextView titleText = (TextView) findViewById(ViewIds.MODE_LABEL);
        titleText.setTextColor(Color.parseColor("#cccccc"));
        titleText.setText("Режим редактирования");
        
        Button saveButton = (Button) findViewById(ViewIds.SAVE_BUTTON); 
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("Сохранить");
        
        // Bundle.getLong returns 0 for a missing key, so once a saved bundle exists clipId is
        // never null here.
        clipId = (savedInstanceState == null) ? null : savedInstanceState.getLong("_id");

        // The clip is only loaded from the database when no saved state exists
        if (clipId == null) {
        	Bundle extras = getIntent().getExtras(); 
        	// As above, extras without "_id" give 0 rather than null, so the lookup below still
        	// runs.
        	clipId = extras != null ? extras.getLong("_id") 
        							: null; 

        	if (clipId != null) {
        		Cursor clip = clipDb.getClipById(clipId);
        		// The activity now manages this cursor's lifecycle.
        		startManagingCursor(clip);
        		bodyText.setText(clip.getString(
        				clip.getColumnIndexOrThrow("body")));
        		packageName = clip.getString(clip.getColumnIndexOrThrow("package"));
        	}
        }

        saveButton.setOnClickListener(new EditSaveListener(this));
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        
        try {
			clipDb.close();
		} catch(Exception e) {
			Log.e(logTag, "Don't worry, this is normal", e);
		}
    }

	@Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (clipId != null) {
        	// Stores the id so that onCreate can read it back when the activity is recreated.
        	outState.putLong("_id", clipId);
        }
    }
}
