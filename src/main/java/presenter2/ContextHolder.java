/*
 * Weakly holds a Context; validity is CarBrandLogos.isAlive applied to the referent, which is null
 * after collection.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.search.utils.CarBrandLogos;

public class ContextHolder extends WeakReferenceHolder<Context>
{

    public ContextHolder(Context entity)
    {
        super(entity);
    }

    @Override
    public boolean isValid()
    {
        return CarBrandLogos.isAlive(get());
    }

}
