package app.docs.transform;

/**
 * Only shown subclass of AbstractPreMergeTransformer; final, so subclassing stops here.
 */
public final class ConcretePreMergeTransformer extends AbstractPreMergeTransformer {
}
