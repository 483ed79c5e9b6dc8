package com.teltarix.myABC;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarix.demo.BitmapUtils;

/**
 * Runs every second to update the progress bar and score. It re-posts itself until removed from
 * the handler.
 */
class TimerRunnable implements Runnable
{
	final Task_Letra activity;
	private final ProgressBar progressBar;
	private final LetterView letterView;
	private final TextView scoreView;

	TimerRunnable(Task_Letra a, ProgressBar p, LetterView lv, TextView s) {
		this.activity = a;
		this.progressBar = p;
		this.letterView = lv;
		this.scoreView = s;
	}

	@Override   // when handler's "postDelayed"-runnable is active
	public void run() {
		int g_progress = 0;

		//actualizamos la barra de progreso
		int g_progressMax = letterView.totalPixels;
		progressBar.setMax(g_progressMax);

		//Calculo el progreso
		if(letterView.totalPixels > 0){
			// Rounds up to tenths. For example, 680 of 1000 pixels gives ceil(6.8) = 7.
			g_progress = (int) Math.ceil((letterView.filledPixels*10f)/letterView.totalPixels);
		}

		//ponemos el progreso
		if(letterView.filledPixels > 0){
			progressBar.setProgress(letterView.filledPixels);
			//actualizo el texto de score
			scoreView.setText(Integer.toString(g_progress));
		}else{
			progressBar.setProgress(0);
			//actualizo el texto de score
			scoreView.setText("0");
		}

		//a partir de 7 apunto puntos
		if(g_progress >= 7){
			// 7 maps to 1 point, 8 to 2 and 9 to 3. Below 7 the score keeps its previous value.
			activity.score = g_progress-6;
		}

		//solo puedo tener un máximo de 3 puntos
		if(activity.score > 3){
			// A full 10 would give 4, so it is capped at 3.
			activity.score = 3;
		}

		//al llegar a 7 por primera vez, reproduzco el sonido, habilito el botón next y marco el check verde
		if(g_progress >= 7 && activity.resultSet == false){
			activity.resultSet = true;
			View.OnClickListener btnSerieAction = new LetraBackListener(this);

			//reproducimos el sonido
			if(activity.task.aud != 0){
				if(activity.sound != null){
					activity.sound.start();
				}	
			}

			//actualizamos el botón back
			View btnBack = activity.findViewById(R.id.tv_letra_back);
			btnBack.setOnClickListener(btnSerieAction);

			View btnNext = activity.findViewById(R.id.tv_letra_next);
			btnNext.setBackgroundResource(R.drawable.ico_nav_next);
			btnNext.setOnClickListener(new ProgressNextListener(this));

			//ahora pintamos el check de visto bueno sobre la cartulina blanca
			ImageView visto_bueno_item = new ImageView(activity);
			// The check image is scaled to a fifth of the screen size.
			Bitmap bmpIcon = BitmapUtils.decodeScaledBitmap(activity, R.drawable.visto_bueno, activity.screenWidth/5, activity.screenHeight/5);  
			if(activity.sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN){
				visto_bueno_item.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bmpIcon) );
			}else{
				visto_bueno_item.setBackground(new BitmapDrawable(activity.getResources(), bmpIcon) );
			}
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			visto_bueno_item.setLayoutParams(layoutParams);
			RelativeLayout layLetra = (RelativeLayout) activity.findViewById(R.id.lay_letra_letra);
			layLetra.addView(visto_bueno_item, layoutParams);
		}

		// repeat the same runnable code block again another 1 secs
		// 'this' is referencing the Runnable object
		activity.handler.postDelayed(this, 1000);
	}
}
