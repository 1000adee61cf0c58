/*
 * Shows a full-screen landscape text editor that is preloaded from the starting Intent and hands
 * the edited text back as its result. onCreate reads the "Max" length limit and the "EditValue"
 * text, then wires the keyboard Done action, the Back key and the change button to endActivity.
 * endActivity packs the text and its length into a RESULT_OK Intent and finishes.
 */
package kr.co.torlenia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import kr.co.torlenia.shippuden_en.R;

public class ActivityEditText extends Activity 
{

	Context			context;

	/**
	 * Literal values for API level 9 and for the sensor-landscape orientation, used by the version
	 * test in onCreate.
	 */
	public static final int ANDROID_BUILD_GINGERBREAD   = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Full screen, no title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		// Below API 9 the fixed landscape orientation is requested instead of sensor landscape.
		if(Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
			setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    	else
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			

		context 	= this;

        setContentView(R.layout.edittext);        
        
        Intent intent = getIntent();
        
        final EditText editText = (EditText)findViewById(R.id.editText);
        
        // A missing "Max" extra falls back to 5 characters, and the LengthFilter refuses typed or
        // pasted input beyond that count.
        int Max_len = intent.getIntExtra("Max", 5);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Max_len)});
        
        String strText = intent.getStringExtra("EditValue");
        // setText passes through the filter set above, so a preset "EditValue" longer than Max is
        // cut to Max characters.
        editText.setText(strText);
        // Selecting everything lets the first keystroke replace the preset text.
        editText.selectAll();

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int act, KeyEvent event) 
            {
                if(act == EditorInfo.IME_ACTION_DONE) 
                {
                	endActivity();
                }
                // Returning false keeps the input method's own Done handling, even though
                // endActivity has already run.
                return false;
            }
        });
        
        editText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed on both key down and key up, but only key down ends the
				// activity, so one press finishes it once; Back never cancels and always returns
				// the current text with RESULT_OK.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_DOWN)
						endActivity();
					return true;
				}
				return false;
			}
		});
        
        Button btnChange = (Button)findViewById(R.id.btnChange);
        
        btnChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				endActivity();
			}
		});
        
    	InputMethodManager   imm;
    	imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    	// Opens the soft keyboard as soon as the layout is built.
    	imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);        
	}
	

	/**
	 * "EditLen" is the character count of the text, e.g. "abc" gives 3. When this activity is
	 * hosted inside a parent activity, the result is set on that parent instead of on this
	 * activity.
	 */
	private void endActivity() 
	{
    	Intent intent = new Intent();
    	EditText editText = (EditText)findViewById(R.id.editText);
		intent.putExtra("EditValue", editText.getText().toString());
		intent.putExtra("EditLen", editText.getText().length());
		
		if(getParent() == null)
		{
			DLog.e("ActivityEditText", "if");
			setResult(RESULT_OK, intent);
		}
		else
		{
			DLog.e("ActivityEditText", "else");
			getParent().setResult(RESULT_OK, intent);
		}
		DLog.e("ActivityEditText", "endActivity() = " + editText.getText().toString());
		
		
		this.finish();
	}	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// A Back press that the EditText listener did not consume also ends the screen, returning
		// the text as a successful result.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			endActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
