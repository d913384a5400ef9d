package unnamed;

import android.os.RemoteException;

/**
 * Reports one transferred chunk to the remote asset service. The outcome reaches callback through
 * ServiceCallback.
 */
public final class ChunkTransferredCallback extends RemoteTask {
  public final TransferServiceClient transferService;
  public final int sessionId;
  public final String bucket;
  public final String key;
  public final int partNumber;
  public final TaskCompletion callback;

  public ChunkTransferredCallback(TransferServiceClient transferService, TaskCompletion completion, int sessionId, String bucket, String key, int partNumber, TaskCompletion callback) {
    super(completion);
    this.transferService = transferService;
    this.sessionId = sessionId;
    this.bucket = bucket;
    this.key = key;
    this.partNumber = partNumber;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    try {
      // connection.service must be an AssetModuleService. A RemoteException is logged and not
      // rethrown from execute.
      TransferServiceClient service = this.transferService;
      ((AssetModuleService) service.connection.service).notifyChunkTransferred(
          service.packageName,
          TransferServiceClient.chunkArgs(sessionId, bucket, key, partNumber),
          TransferServiceClient.defaultOptions(),
          new ServiceCallback(this.transferService, callback));
    } catch (RemoteException e) {
      TransferServiceClient.logger.error(e, "notifyChunkTransferred");
    }
  }

}
