/*
 * Wraps a list for a map-then-join chain. Each map builds a new list, while a non-null list passed
 * to of is kept by reference, so later changes to it show up in join.
 */
package com.selvorio.net.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 简单的列表链式操作：Linq.of(list).map(f).join(sep)。null 列表按空列表处理。
 */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public <R> Linq<R> map(Function<? super T, ? extends R> f) {
        List<R> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(f.apply(item));
        }
        return new Linq<>(result);
    }

    /**
     * StringBuilder.append(Object) writes null items as the text null; a, b, c joined with a comma
     * gives a,b,c, and an empty list gives an empty string.
     */
    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
