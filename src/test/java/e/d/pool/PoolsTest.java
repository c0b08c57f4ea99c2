/*
 * Checks two pools from Pools. A released list is returned as the same instance and emptied. A
 * pooled Poolable counts as recycled while it sits in the pool and stops counting as recycled once
 * it is acquired again.
 */
package e.d.pool;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {
    @Test
    public void aReleasedListComesBackEmpty() {
        // With capacity 2, acquiring from the empty pool creates a list; after release, the next
        // acquire hands back that same list, now cleared.
        androidx.core.util.Pools.Pool<List<String>> pool = Pools.createListPool(2);
        List<String> list = pool.acquire();
        list.add("a");
        pool.release(list);
        assertSame(list, pool.acquire());
        assertTrue(list.isEmpty());
    }

    static class Item implements Pools.Poolable {
        final StateVerifier verifier = StateVerifier.create();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void aPooledObjectIsRecycledUntilAcquiredAgain() {
        // A pool of one slot, filled through the Item::new factory when it is empty.
        androidx.core.util.Pools.Pool<Item> pool = Pools.createSizedPool(1, Item::new);
        Item item = pool.acquire();
        pool.release(item);
        // While the item sits in the pool, throwIfRecycled must throw IllegalStateException; after
        // it is acquired again, the same call must pass.
        try {
            item.getStateVerifier().throwIfRecycled();
            fail("a released object must count as recycled");
        } catch (IllegalStateException expected) {
        }
        assertSame(item, pool.acquire());
        item.getStateVerifier().throwIfRecycled();
    }
}
