/*
 * A static initializer pairs each of two fragment classes with an InjectionTarget holding one
 * InjectionPoint: BaseFragment with FragmentBase, and BaseSagaFragment with SagaFragmentBase.
 */
package registry;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.based.BaseSagaFragment;

import java.util.HashMap;

import fragments.FragmentBase;

import fragments.SagaFragmentBase;

import injection.InjectionPoint;

import injection.InjectionTarget;

public class InjectionRegistry {
    static {
        // The map is built here but not kept.
        HashMap hashMap = new HashMap();
        // Keys are the fragment classes themselves, so a second put for the same class would
        // replace the earlier entry.
        hashMap.put(BaseFragment.class, new InjectionTarget(BaseFragment.class, new InjectionPoint[]{new InjectionPoint(FragmentBase.class)}));
        hashMap.put(BaseSagaFragment.class, new InjectionTarget(BaseSagaFragment.class, new InjectionPoint[]{new InjectionPoint(SagaFragmentBase.class)}));
    }
}
