/*
 * Immutable holder exposing one Annotation instance through a public final field, typed as M.
 */
package app.binding;

import java.lang.annotation.Annotation;

import v6.M;

/**
 * Wraps a single annotation instance.
 */
public final class AnnotationHolder implements M{
    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation){
        this.annotation = annotation;
    }
}
