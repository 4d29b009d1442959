package ir.telmeVan.instantmonitoring.presentation.components;

import f6.a_2;

/**
 * Captures a flag, two ints and a content function, and forwards all four unchanged to one of two
 * functions chosen by lambdaId.
 */
public final class ChartOrderItemSupplier implements a_2 {
  public final int lambdaId;
  public final boolean flag;
  public final int index;
  public final int count;
  public final f6.m_2 content;

  public ChartOrderItemSupplier(boolean z, int index, int count, f6.m_2 content, int lambdaId) {
    this.lambdaId = lambdaId;
    this.flag = z;
    this.index = index;
    this.count = count;
    this.content = content;
  }

  @Override
  public final Object invoke() {
    // Both branches get the same arguments; id 0 reaches invoke$lambda$1, while 1 and any other id
    // reach invoke$lambda$2.
    switch (this.lambdaId) {
      case 0:
        return ChartOrderItemKt$ChartOrderItem$1.invoke$lambda$1(this.flag, this.index, this.count, this.content);
      default:
        return ChartOrderItemKt$ChartOrderItem$1.invoke$lambda$2(this.flag, this.index, this.count, this.content);
    }
  }
}
