package app.docs.transform;

/**
 * Pre-merge contract comes from BasePreMergeTransformer; final, so subclassing stops here.
 */
public final class DefaultPreMergeTransformer extends BasePreMergeTransformer {
}
