// Stand-in: the shrunk name of libGDX's Array; field b follows size.
package com.badlogic.gdx.utils;

public class a_2<T> extends Array<T> {
    /** size */
    public int b;

    public a_2(int capacity) {
        super(capacity);
    }

    /** add */
    public void a(T value) {
        add(value);
    }

    /** get */
    public T a(int index) {
        return get(index);
    }

    @Override
    public void add(T value) {
        super.add(value);
        b = size;
    }

    @Override
    public T removeIndex(int index) {
        T value = super.removeIndex(index);
        b = size;
        return value;
    }

    @Override
    public void clear() {
        super.clear();
        b = size;
    }
}
