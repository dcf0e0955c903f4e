/*
 * Pager adapter for onboarding slides. Each page is one centred, white text view showing an image
 * above a heading and a description joined by a newline. The page count comes from headings, so
 * images and description need at least as many entries. instantiateItem returns the view itself as
 * the page key, which is why isViewFromObject compares by identity and destroyItem removes that
 * view directly.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.telderix.cobranded.customviews.BygTextView;

public class OnBoardingPagerAdapter extends PagerAdapter {
    private final TypedArray images;
    private final String[] headings;
    private final String[] description;
    private final Context context;

    public OnBoardingPagerAdapter(TypedArray images, String[] headings, String[] description, Context context) {
        this.images = images;
        this.headings = headings;
        this.description = description;
        this.context = context;
    }

    @Override
    public int getCount() {
        return headings.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BygTextView slide = new BygTextView(context, null);
        // A missing image entry gives resource id 0, which leaves the top drawable empty.
        slide.setCompoundDrawablesWithIntrinsicBounds(0, images.getResourceId(position, 0), 0, 0);
        slide.setText(headings[position] + "\n" + description[position]);
        slide.setGravity(Gravity.CENTER);
        slide.setTextColor(Color.WHITE);
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
