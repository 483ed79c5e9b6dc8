/*
 * Shows the tasks of one theme, named by the "tema" extra, as a grid of two rows with four task
 * cells each, eight tasks per page. onCreate sizes the cells from the available screen area,
 * pre-scales four star-score bitmaps, loads every task of the theme with its best stored result,
 * and opens on the page indexed by how many tasks already have a result. The next and previous
 * buttons and updateNavigation work on pageOffset, while onActivityResult stores a finished task's
 * score, marks it state 4 and can chain straight into the following task. Cells are built with
 * this activity and their index into taskList, so the list order, pageOffset and currentIndex are
 * shared between this class and the cell views.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableRow;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.demo.FullscreenHelper;
import com.teltarix.lib.util.ScreenHelper;
import com.teltarix.myABC.data.Act;
import com.teltarix.myABC.data.Result;
import com.teltarix.myABC.data.Theme;

import java.util.ArrayList;

public class Activity_Index extends Activity{

	float screenWidth,screenHeight,cellWidth,cellHeight;

	ArrayList<Task> taskList;
	int themeId;
	
	/**
	 * pageOffset is the taskList index of the first cell on the current page; onCreate sets it to
	 * a multiple of 8.
	 */
	int pageOffset;
	
	TaskView taskView;
	
	/**
	 * currentIndex is the taskList index of the task whose activity was last started, and
	 * onActivityResult writes the returned result to that entry.
	 */
	int currentIndex;
	
	Bitmap nextIcon;
	Bitmap nextIconGray;
	
	Bitmap star0Bitmap;
	Bitmap star1Bitmap;
	Bitmap star2Bitmap;
	Bitmap star3Bitmap;
	
	/**
	 * nextListener is created once in onCreate, and only updateNavigation attaches it to Next, so
	 * Next does nothing until a later page exists.
	 */
	View.OnClickListener nextListener;

	/**
	 * Previous is hidden on the first page. Next is shown, with its coloured icon and listener,
	 * only when pageOffset + 8 < task count, that is, when tasks lie past the current page.
	 */
	@SuppressLint("NewApi")
	void updateNavigation(){
		View navNext=findViewById(R.id.actlist_next);
		View navPrev=findViewById(R.id.actlist_prev);

		if(pageOffset==0){
			navPrev.setVisibility(View.GONE);
		}else{
			navPrev.setVisibility(View.VISIBLE);
		}
		
		if (pageOffset+8 >= taskList.size()){
			navNext.setVisibility(View.GONE);
		}else{
			navNext.setVisibility(View.VISIBLE);
			for(int i=pageOffset;i<(pageOffset+8) && i<taskList.size();i++){
				if (taskList.get(i).state != 4){
					
				}
			}
			// setBackground exists only from Jelly Bean on; older versions use
			// setBackgroundDrawable.
			if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
				navNext.setBackgroundDrawable(new BitmapDrawable(getResources(), nextIcon));
			}else{
				navNext.setBackground(new BitmapDrawable(getResources(), nextIcon));
			}
			navNext.setOnClickListener(nextListener);
		}
	}

	/**
	 * Each activities.load(i) overwrites the fields of the one Act object, so the Task is built
	 * from them before the next id is loaded. A task whose highest stored result is above zero
	 * takes that result and state 4 and adds one to the returned count. The three database helpers
	 * are closed only after the loop.
	 */
	int loadTasks(String sTitle, ArrayList taskList){
		Theme t=new Theme(this);
		t.loadByName(sTitle);
		themeId=t.themeId;
			
		Act activities=new Act(this);
		Result r=new Result(this);
		
		ArrayList<Integer> taskIds=(ArrayList<Integer>) activities.getIdsByTheme(t.themeId,false);
		
		int resultCount=0;
		
		for(Integer i:taskIds){
			activities.load(i);
			Task at=new Task(i,activities.task,activities.par1,activities.par2,activities.pic,activities.aud);
			int result=r.getMaxResult(i);
			if(result > 0){
				at.result=result;
				at.state=4;
				resultCount++;
			}
			taskList.add(at);
		}
		
		activities.close();
		t.close();
		r.close();
		
		return resultCount;
	}
	
	/**
	 * Fills row one and then row two with four cells each, starting at task index n0 and advancing
	 * only for real tasks; positions past the end of taskList get a plain TaskView as a filler, so
	 * both rows always hold four equal cells. Type 1 makes a word cell, 2 a letter cell and 3 a
	 * picture cell, each given its list index. For example, with 10 tasks and n0 = 8, row one
	 * shows tasks 8 and 9 and two fillers, and row two shows four fillers.
	 */
	void fillTaskRows(ArrayList taskList, int n0){
		int n=n0;
		TableRow.LayoutParams btnTagsParam = new TableRow.LayoutParams((int)cellWidth,(int)cellHeight,1);
		btnTagsParam.gravity=Gravity.CENTER;
		
		
		TableRow r1 = (TableRow) findViewById(R.id.act_lis_r1);
		// removeAllViews drops the previous page's cells before the new ones are added.
		r1.removeAllViews();
		for(int i=0; i<4;i++){
			TaskView tm;
			if(n<this.taskList.size()){
				switch(this.taskList.get(n).type){
				case 1:
					tm = new WordTaskView(this,this,n);
					break;
				case 2: 
					tm = new LetterTaskView(this,this, n);
					break;
				case 3:
					tm = new PictureTaskView(this,this,n);
					break;
				// Any other type ends the method at once, so no further cells are added to either
				// row.
				default:
					return;
				}
				tm.setLayoutParams(btnTagsParam);
				tm.setWidth((int)cellWidth);
				tm.setHeight((int)cellHeight);
				n++;
			}else{
				tm = new TaskView(this, this);
				tm.setLayoutParams(btnTagsParam);
				tm.setWidth((int)cellWidth);
				tm.setHeight((int)cellHeight);
			}
			r1.addView(tm, i);
		}
		
		// Row two continues from the index where row one stopped.
		TableRow r2 = (TableRow) findViewById(R.id.act_lis_r2);
		r2.removeAllViews();
		for(int i=0; i<4;i++){
			TaskView tm;
			if(n<this.taskList.size()){
				switch(this.taskList.get(n).type){
				case 1:
					tm = new WordTaskView(this,this,n);
					break;
				case 2: 
					tm = new LetterTaskView(this,this, n);
					break;
				case 3:
					tm = new PictureTaskView(this,this,n);
					break;
				default:
					return;
				}
				tm.setLayoutParams(btnTagsParam);
				tm.setWidth((int)cellWidth);
				tm.setHeight((int)cellHeight);
				n++;
			}else{
				tm = new TaskView(this, this);
				tm.setLayoutParams(btnTagsParam);
				tm.setWidth((int)cellWidth);
				tm.setHeight((int)cellHeight);
			}
			r2.addView(tm, i);
		}
	}
	
	
	

	
	
	
	/**
	 * Only request code 1 with RESULT_OK is handled, so a cancelled task leaves the list, its
	 * state and the database unchanged. A null data intent counts as result 1; otherwise a missing
	 * TASK_RESULT reads as 0. The result goes into the current Task, which is marked state 4, and
	 * the navigation is redrawn.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    switch (requestCode) {

	    case 1:
	        // request code used when a task activity is started for a result
	        if (resultCode == Activity.RESULT_OK) {
	        	int r;
	            if (data == null)
	            	r=1;
	            else
	            	r=data.getIntExtra("TASK_RESULT", 0);
	            taskList.get(currentIndex).updateResult(r);
	            
	            taskList.get(currentIndex).state=4;
	            
	            taskView.invalidate();
	            updateNavigation();
	            
	            // The row stores the task id, 0 and the result; loadTasks reads the best stored
	            // value back through getMaxResult on the next visit.
	            Result rs=new Result(this);
	            rs.setValues(
	            		taskList.get(currentIndex).id, 
	            		0,
	            		r);
	            rs.insert();
	            rs.close();
	            
	            // With action "next" and a task after the current one, every visible cell is
	            // invalidated, currentIndex moves on and the next task starts with the same
	            // request code, so its result arrives here again and the chain continues. Letter
	            // tasks (type 2) open Task_Letra and every other type opens Task_Words. For
	            // example, with 10 tasks, task 8 starts after task 7 returns "next", and after
	            // task 9 the index check 9 < 9 ends the chain.
	            String act=data!=null ? data.getStringExtra("action") : null;
	            if((act!=null) && act.equals("next") && currentIndex<(taskList.size()-1)){
	            	TableRow r1 = (TableRow) findViewById(R.id.act_lis_r1);
	            	for(int i=0;i<r1.getChildCount();i++){
	            		r1.getChildAt(i).invalidate();
	            	}
	            	TableRow r2 = (TableRow) findViewById(R.id.act_lis_r2);	
	            	for(int i=0;i<r2.getChildCount();i++){
	            		r2.getChildAt(i).invalidate();
	            	}
	            	currentIndex++;
					Intent myIntent;
					if(taskList.get(currentIndex).type==2)
						myIntent = new Intent(this, Task_Letra.class);
					else
						myIntent = new Intent(this, Task_Words.class);
					myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					myIntent.putExtra("task",taskList.get(currentIndex));
					startActivityForResult(myIntent,1);
	            }
	        }
	    }
	}
	
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
        	    WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	// The no-title feature must be requested before setContentView, which comes next.
    	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_activity_list);

        FullscreenHelper.applyImmersiveMode(this,R.id.Lay_actlis_bg);

        Display display = getWindowManager().getDefaultDisplay();
	    DisplayMetrics dm = new DisplayMetrics();
	    display.getMetrics(dm);	
		screenHeight=dm.heightPixels;
		screenWidth=dm.widthPixels;  
		
		float cellAreaHeight = ScreenHelper.getAvailableHeight(this);
		float cellAreaWidth = ScreenHelper.getAvailableWidth(this);
		
		int margin = (int)getResources().getDimension(R.dimen.activity_margin_sombra)
				+ (int)getResources().getDimension(R.dimen.activity_margin);
		int bareMargin = (int)getResources().getDimension(R.dimen.activity_margin);

		int navMargin = (int)getResources().getDimension(R.dimen.activity_margin_ads);

		// With an available area of 1280 by 720 pixels and a margin of 20, cells are (1240 * 0.9)
		// / 4 = 279 wide and (680 * 0.9) / 2 = 306 tall; if 306 is under the 40 mm cap, the width
		// is then limited to 0.8 * 306 = 244.8, so cells stay taller than they are wide.
		cellWidth = (int)(((int)cellAreaWidth-(2*margin))*0.9f/4);
		cellHeight = (int)(((int)cellAreaHeight-(2*margin))*0.9f/2);
		
		// applyDimension converts 40 millimetres into pixels with the device's display metrics, so
		// the height cap is a physical size.
		int maxCellHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_MM, 40, getResources().getDisplayMetrics());
		
		if(cellHeight > maxCellHeight)
			cellHeight = maxCellHeight;

		if(cellWidth> cellHeight*0.8f)
			cellWidth = cellHeight*0.8f;
		
		// One matrix scales all four star images by the factor that makes puntua_0 60 percent of
		// the cell width; a 200-pixel source and a 244.8-pixel cell give 146.88 / 200, about 0.73,
		// and the other three keep their size relative to puntua_0.
		Matrix mS = new Matrix();
		Bitmap star0Source = BitmapFactory.decodeResource(getResources(), R.drawable.puntua_0);
		mS.setScale((cellWidth*0.6f)/star0Source.getWidth(),(cellWidth*0.6f)/star0Source.getWidth());
		star0Bitmap = Bitmap.createBitmap(star0Source, 0, 0,star0Source.getWidth(), star0Source.getHeight(), mS, false);
		Bitmap star1Source = BitmapFactory.decodeResource(getResources(), R.drawable.puntua_1);
		star1Bitmap = Bitmap.createBitmap(star1Source, 0, 0,star1Source.getWidth(), star1Source.getHeight(), mS, false);
		Bitmap star2Source = BitmapFactory.decodeResource(getResources(), R.drawable.puntua_2);
		star2Bitmap = Bitmap.createBitmap(star2Source, 0, 0,star2Source.getWidth(), star2Source.getHeight(), mS, false);
		Bitmap star3Source = BitmapFactory.decodeResource(getResources(), R.drawable.puntua_3);
		star3Bitmap = Bitmap.createBitmap(star3Source, 0, 0,star3Source.getWidth(), star3Source.getHeight(), mS, false);
		
        // The extras and the "tema" string are read without a null check, so the launching intent
        // must carry a theme name.
        Bundle extras=getIntent().getExtras();
        String title = extras.getString("tema");
        
        taskList = new ArrayList();
        
        int resultCounter = loadTasks(title, taskList);
        
        // Integer division already truncates: 11 tasks with results give offset 8, and 7 give
        // offset 0. The count is capped at the last task, so the list never opens past its last page.
        pageOffset = (int) Math.floor( Math.min(resultCounter, taskList.size()-1)/8)*8;
        
        fillTaskRows(taskList,pageOffset);
	
		// Both icons are decoded at navMargin by navMargin; Next starts gray and without a
		// listener until updateNavigation gives it nextIcon and nextListener.
		nextIcon = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_nav_next, navMargin, navMargin);
		nextIconGray=BitmapUtils.toGrayscale(nextIcon);
		Bitmap prevIcon = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_nav_prev, navMargin, navMargin);
		
		
		View b = findViewById(R.id.actlist_borr);
		b.setOnClickListener(new ResetProgressListener(this));
		
		int version = android.os.Build.VERSION.SDK_INT;
		
		View back = findViewById(R.id.actlist_back);
		back.setOnClickListener(new CloseListener(this));
			
		View butNext =  findViewById(R.id.actlist_next);
		if(version<Build.VERSION_CODES.JELLY_BEAN){
			butNext.setBackgroundDrawable(new BitmapDrawable(getResources(), nextIconGray));
		}else{
			butNext.setBackground(new BitmapDrawable(getResources(), nextIconGray));
		}
		nextListener = new NextPageListener(this);
		
		View butPrev =  findViewById(R.id.actlist_prev);
		if(version<Build.VERSION_CODES.JELLY_BEAN){
			butPrev.setBackgroundDrawable(new BitmapDrawable(getResources(), prevIcon));
		}else{
			butPrev.setBackground(new BitmapDrawable(getResources(), prevIcon));
		}
		butPrev.setOnClickListener(new PreviousPageListener(this));
		// Previous starts hidden, and updateNavigation shows it again whenever pageOffset is not
		// 0.
		butPrev.setVisibility(View.GONE);
		
		updateNavigation();
    }
	
	@Override
	public void onResume(){
	  super.onResume();
	  // Immersive mode is applied again whenever the list comes back to the front, including when
	  // a task activity returns.
	  FullscreenHelper.applyImmersiveMode(this,R.id.Lay_actlis_bg);
	}
	

}
