/*
 * Checks FoldCoroutineKt.suspendFold, FactoryFunction, IterableWrapper and MapperFunction against
 * real library objects. The two helpers turn lazy results into lists: runningFold runs suspendFold
 * inside a Kotlin sequence builder with integer addition, and list drains any Iterable.
 * FactoryFunction, IterableWrapper and MapperFunction take a value plus an int that chooses what
 * they do with it, and each assertion records what one such number yields for a given input.
 */
package app.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.core.view.h1_2;

import com.chartboost.sdk.impl.da;
import com.chartboost.sdk.impl.pf;
import com.ironsource.B2;
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.internal.e0;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The functional helpers on real input. */
@RunWith(RobolectricTestRunner.class)
public class FunctionalTest {

    private static List<Object> runningFold(Object initial, Object... elements) {
        // The sequence builder supplies the scope and continuation; suspendFold yields into that
        // scope, so nothing is computed until toList pulls values.
        Sequence<Object> folded = SequencesKt.sequence((scope, continuation) -> FoldCoroutineKt.suspendFold(
                scope, initial, SequencesKt.sequenceOf(elements), (acc, next) -> (Integer) acc + (Integer) next, continuation));
        // For runningFold(0, 1, 2, 3) the pulled values are 0, then 0+1=1, 1+2=3 and 3+3=6.
        return SequencesKt.toList(folded);
    }

    /**
     * A plain for-each loop, so it is the wrapper's own iterator that gets exercised.
     */
    private static List<Object> list(Iterable<Object> iterable) {
        List<Object> out = new ArrayList<>();
        for (Object item : iterable) out.add(item);
        return out;
    }

    @Test
    public void helpersComputeTheirResults() {
        // FoldCoroutine: the initial value, then each partial sum.
        assertEquals(Arrays.asList(0, 1, 3, 6), runningFold(0, 1, 2, 3));
        assertEquals(Arrays.asList(10, 15), runningFold(10, 5));
        // With no elements only the initial value is yielded.
        assertEquals(Collections.singletonList(7), runningFold(7));

        // FactoryFunction: a constant, an array iterator and SDK calls on the captured value.
        assertEquals("v", new FactoryFunction("v", 0).invoke());
        // Selector 17 returns an Iterator over the captured array rather than a collection, hence
        // the cast before turning it into a sequence.
        Object iterator = new FactoryFunction(new Object[] {"a", "b"}, 17).invoke();
        assertEquals(Arrays.asList("a", "b"), SequencesKt.toList(SequencesKt.asSequence((java.util.Iterator<?>) iterator)));
        assertEquals(42, new FactoryFunction(new B2(42), 1).invoke());
        assertEquals("app-id", new FactoryFunction(new AndroidGoogleAppIdDataSource("app-id"), 12).invoke());
        assertEquals("held", new FactoryFunction(new pf("held"), 99).invoke());

        // IterableWrapper: enumeration, array, FactoryFunction's array and descriptor names.
        assertEquals(Arrays.asList("x", "y"), list(new IterableWrapper(Collections.enumeration(Arrays.asList("x", "y")), 0)));
        assertEquals(Arrays.asList(1, 2, 3), list(new IterableWrapper(new Object[] {1, 2, 3}, 1)));
        // A FactoryFunction that captured an array can itself be iterated through the wrapper,
        // with 2 as the selector.
        assertEquals(Arrays.asList("p", "q"), list(new IterableWrapper(new FactoryFunction(new Object[] {"p", "q"}, 0), 2)));
        assertEquals(Arrays.asList("id", "name"), list(new IterableWrapper(new e0("id", "name"), 5)));
        assertTrue(new IterableWrapper(new Object[0], 1).iterator() instanceof h1_2);

        // MapperFunction: random id range, null test, JSON, map entries, job elements, type projections.
        int id = (Integer) new MapperFunction(0).invoke(null);
        // Selector 0 ignores its argument and returns a random id, so only its lower bound of
        // 65536 is asserted.
        assertTrue(id >= 65536);
        assertEquals(true, new MapperFunction(1).invoke(null));
        // Selector 1 yields true only for a null argument.
        assertEquals(false, new MapperFunction(1).invoke("x"));
        assertEquals("{\"k\":1}", new MapperFunction(7).invoke(new JSONObject(Map.of("k", 1))));
        assertEquals(1, new MapperFunction(10).invoke(new JSONObject(Map.of("k", 1))));
        assertEquals("k=v", new MapperFunction(11).invoke(Map.entry("k", "v")));
        Job job = JobKt.Job(null);
        // Selector 15 returns the element itself when it is a Job and null for other coroutine
        // context elements such as CoroutineName.
        assertSame(job, new MapperFunction(15).invoke(job));
        assertNull(new MapperFunction(15).invoke(new CoroutineName("n")));
        // This constructor takes a TypeReference instead of a selector; its invoke formats a
        // KTypeProjection as a star, a plain type, or one prefixed with in or out.
        MapperFunction projection = new MapperFunction((kotlin.jvm.internal.TypeReference) Reflection.typeOf(String.class));
        assertEquals("*", projection.invoke(KTypeProjection.star));
        assertEquals("java.lang.String", projection.invoke(KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))));
        // The type of int.class prints as java.lang.Integer after the variance prefix.
        assertEquals("in java.lang.Integer", projection.invoke(KTypeProjection.Companion.contravariant(Reflection.typeOf(int.class))));
        assertEquals("out java.lang.String", projection.invoke(KTypeProjection.Companion.covariant(Reflection.typeOf(String.class))));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getPackageName(), new MapperFunction(18).invoke(context));
        assertEquals(context.getFilesDir(), new MapperFunction(23).invoke(context));
        da values = new da("a", "b", "c");
        assertEquals("c", new MapperFunction(20).invoke(values));
    }
}
