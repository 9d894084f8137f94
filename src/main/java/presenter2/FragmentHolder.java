/*
 * Weakly holds a Fragment; validity is CarBrandLogos.isAlive applied to the referent, which is
 * null after collection.
 */
package presenter2;

import android.support.v4.app.Fragment;

import com.ralvadex.search.utils.CarBrandLogos;

public class FragmentHolder extends WeakReferenceHolder<Fragment>
{

    public FragmentHolder(Fragment entity)
    {
        super(entity);
    }

    @Override
    public boolean isValid()
    {
        return CarBrandLogos.isAlive(get());
    }

}
