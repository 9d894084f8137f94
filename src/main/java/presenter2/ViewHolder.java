/*
 * Weakly holds a View; validity is CarBrandLogos.isAlive applied to the referent, possibly null.
 */
package presenter2;

import android.view.View;

import com.ralvadex.search.utils.CarBrandLogos;

public class ViewHolder extends WeakReferenceHolder<View>
{
    public ViewHolder(View entity)
    {
        super(entity);
    }

    @Override
    public boolean isValid()
    {
        return CarBrandLogos.isAlive(get());
    }

}
