/*
 * Forwards a single argument to one of five handler functions, chosen by the lambdaId fixed at
 * construction and passed the stored InstantMonitoringRoomHandler.
 */
package ir.telmeVan.instantmonitoring.data.socket;

import kotlin.jvm.functions.Function1;

public final class SocketEventAdapter implements Function1 {
  public final int lambdaId;
  public final InstantMonitoringRoomHandler handler;

  public SocketEventAdapter(InstantMonitoringRoomHandler instantMonitoringRoomHandler, int lambdaId) {
    this.lambdaId = lambdaId;
    this.handler = instantMonitoringRoomHandler;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object p1) {
    // Each branch casts p1 to Object[], so any other argument type throws ClassCastException. Id 4
    // and any id not listed, including negative ones, fall to the default branch.
    switch (this.lambdaId) {
      case 0:
        return InstantMonitoringRoomHandler$initializeEvents$2$1.onChartDataEvent$lambda$0(this.handler, (Object[]) p1);
      case 1:
        return InstantMonitoringRoomHandler$initializeEvents$3$1.onSanyeChartDataEvent$lambda$0(this.handler, (Object[]) p1);
      case 2:
        return InstantMonitoringRoomHandler.onClearDataEvent$lambda$0(this.handler, (Object[]) p1);
      case 3:
        return InstantMonitoringRoomHandler.onChartDataEvent$lambda$0(this.handler, (Object[]) p1);
      default:
        return InstantMonitoringRoomHandler.onSanyeChartDataEvent$lambda$0(this.handler, (Object[]) p1);
    }
  }
}
