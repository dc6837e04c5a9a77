/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Conditions on fields read by reflection. Conditions are AND-ed; or() starts a new group, so AND
 * binds tighter than OR. sort and limit apply in the order they are called, after the filter.
 */
public class RealmQuery<E> {
    /** The element class when known (fields are checked at once), else null (checked per element). */
    final Class<?> type;
    private final Supplier<List<E>> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Class<?> type, Supplier<List<E>> source) {
        this.type = type;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String field, String value) { return where(field, v -> Objects.equals(v, value)); }
    public RealmQuery<E> equalTo(String field, Boolean value) { return where(field, v -> Objects.equals(v, value)); }
    public RealmQuery<E> equalTo(String field, Integer value) { return where(field, v -> sameNumber(v, value)); }

    /** Substring match; the only casing is Case.INSENSITIVE. */
    public RealmQuery<E> contains(String field, String value, Case casing) {
        return where(field, v -> v instanceof String && value != null
                && ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
    }

    public RealmQuery<E> isNotNull(String field) { return where(field, Objects::nonNull); }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return where(field, v -> v instanceof Date && value != null && !((Date) v).before(value));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    /** Stable sort; null is the smallest value. */
    public RealmQuery<E> sort(String field, Sort order) {
        check(field);
        Comparator<E> ascending = (a, b) -> compare(RealmProxies.value(a, field), RealmProxies.value(b, field));
        Comparator<E> comparator = order == Sort.DESCENDING ? ascending.reversed() : ascending;
        steps.add(list -> {
            List<E> sorted = new ArrayList<>(list);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was: " + limit);
        steps.add(list -> list.size() > limit ? new ArrayList<>(list.subList(0, (int) limit)) : list);
        return this;
    }

    /** Results that re-run a copy of this query whenever the store has changed. */
    public RealmResults<E> findAll() {
        RealmQuery<E> copy = new RealmQuery<>(type, source);
        copy.groups.clear();
        for (List<Predicate<Object>> group : groups) copy.groups.add(new ArrayList<>(group));
        copy.steps.addAll(steps);
        return new RealmResults<>(copy);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (E element : source.get()) if (matches(element)) found.add(element);
        for (UnaryOperator<List<E>> step : steps) found = step.apply(found);
        return found;
    }

    private boolean matches(Object element) {
        for (List<Predicate<Object>> group : groups) {
            if (group.isEmpty() && groups.size() > 1) continue;
            if (group.stream().allMatch(condition -> condition.test(element))) return true;
        }
        return false;
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        check(field);
        groups.get(groups.size() - 1).add(element -> test.test(RealmProxies.value(element, field)));
        return this;
    }

    private void check(String field) {
        if (type != null) RealmProxies.field(type, field);
    }

    private static boolean sameNumber(Object a, Number b) {
        if (a == null || b == null) return a == b;
        return a instanceof Number && ((Number) a).longValue() == b.longValue();
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable<Object>) a).compareTo(b);
    }
}
