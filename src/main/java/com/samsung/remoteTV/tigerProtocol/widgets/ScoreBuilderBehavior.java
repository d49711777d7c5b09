/*
 * Shows a five-star rating bar seeded from the item's default value and sends each newly chosen
 * score as an action. When the item has a title, it appears as a centered line below the bar.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public class ScoreBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder, Context context, final IActionProvider actionProvider) {
		
		final IActionProvider actionProviderFinal = actionProvider;
		
		LinearLayout holder = new LinearLayout(context);
		holder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		holder.setOrientation(LinearLayout.VERTICAL);
		
		RatingBar ratingbar = new RatingBar(context);
		ratingbar.setNumStars(5);
		// The rating is set before the listener is attached, so seeding the value sends no action.
		ratingbar.setRating(sourceItem.getDefault());
		// A step of 1 allows only whole stars, so with five stars the progress equals the number
		// of stars chosen.
		ratingbar.setStepSize(1);
		ratingbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// For example, picking 3 stars gives progress 3 and sends "action?score=3".
				Integer i = ratingBar.getProgress();
				actionProviderFinal.sendAction("action?score=" + i.toString());
			}
		});
		// The bar and the optional title go straight into contentHolder, in that order.
		contentHolder.addView(ratingbar);
		if(sourceItem.getTitle() != null){
			TextView title = new TextView(context);
			title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			title.setGravity(Gravity.CENTER_HORIZONTAL);
			title.setText(sourceItem.getTitle());
			contentHolder.addView(title);
		}		
	}
}
