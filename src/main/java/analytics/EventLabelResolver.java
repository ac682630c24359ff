package analytics;

import com.zalvazo.notapp.features.campaign.data.repository.JsonStringReader;
import errors.UnmatchedBranchException;
import kotlin.collections.EmptyIterator;
import prompts.AfterCancelAsk;
import prompts.AfterJoinAsk;
import app.ui.ask.BusyKey;
import prompts.CancelFailure;
import prompts.CancelFlowAsk;
import prompts.CancelLabelKey;
import prompts.CancelResult;
import prompts.CancelSuccess;
import prompts.ConversionKey;
import app.ui.ask.DuplicateKey;
import app.ui.ask.ErrorCode;
import app.ui.ask.ExpiredKey;
import prompts.JoinFlowAsk;
import app.ui.ask.JoinRejection;
import prompts.JoinResult;
import prompts.JoinSuccess;
import app.ui.ask.LowSpaceKey;
import prompts.NetworkKey;
import app.ui.ask.Prompt;
import prompts.ReelFailure;
import prompts.ReelFlowAsk;
import prompts.ReelResult;
import prompts.ReelSuccess;
import prompts.ReuseAsk;
import prompts.TooLargeKey;
import prompts.UploadAsk;
import prompts.UploadDone;
import prompts.UploadError;
import prompts.UploadPrompt;
import kotlin.random.Random;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface EventLabelResolver {
    /**
     * The resolver must be a JsonStringReader, or the cast throws ClassCastException. An unknown
     * prompt type, ordinal or singleton throws UnmatchedBranchException instead of falling back.
     */
    default String resolveLabel(Prompt prompt) {
        JsonStringReader reader = (JsonStringReader) this;
        boolean isErrorCode = prompt instanceof ErrorCode;
        // This is the default upload error key. NetworkKey keeps it because no branch below
        // reassigns it for that case.
        String uploadErrorKey = "network";
        List list;
        if (isErrorCode) {
            // Keys follow enum order: 0 is network, 1 is rate_limit, 2 is server. Reordering the
            // ErrorCode constants changes which text is shown.
            int ordinal = ((ErrorCode) prompt).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new UnmatchedBranchException(0);
                    }
                    list = reader.getStringList("common", "errors", "server");
                } else {
                    list = reader.getStringList("common", "errors", "rate_limit");
                }
            } else {
                list = reader.getStringList("common", "errors", "network");
            }
        } else {
            boolean isJoinResult = prompt instanceof JoinResult;
            // This is the default join error key, kept for ordinal 1.
            String joinErrorKey = "duplicate";
            if (isJoinResult) {
                JoinResult joinResult = (JoinResult) prompt;
                // Success singletons are matched with equals. Anything else must be the failure
                // subtype, or it throws.
                if (joinResult.equals(JoinSuccess.INSTANCE)) {
                    list = reader.getStringList("join", "success");
                } else {
                    if (!(joinResult instanceof JoinRejection)) {
                        throw new UnmatchedBranchException(0);
                    }
                    // Ordinal 0 maps to used, 1 to duplicate and 2 to expired. Reordering
                    // JoinRejection changes this mapping.
                    int ordinal = ((JoinRejection) prompt).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new UnmatchedBranchException(0);
                            }
                            joinErrorKey = "expired";
                        }
                    } else {
                        joinErrorKey = "used";
                    }
                    list = reader.getStringList("join", "errors", joinErrorKey);
                }
            } else if (prompt instanceof CancelResult) {
                CancelResult cancelResult = (CancelResult) prompt;
                if (cancelResult.equals(CancelSuccess.INSTANCE)) {
                    list = reader.getStringList("cancel", "success");
                } else {
                    if (!(cancelResult instanceof CancelFailure)) {
                        throw new UnmatchedBranchException(0);
                    }
                    CancelFailure cancelFailure = (CancelFailure) prompt;
                    // CancelFailure has a single constant
                    switch (cancelFailure.ordinal()) {
                        case 0:
                            list = reader.getStringList("cancel", "errors", "expired");
                            break;
                        default:
                            throw new UnmatchedBranchException(0);
                    }
                }
            } else if (prompt instanceof JoinFlowAsk) {
                // Only the singleton instance is accepted here; any other instance of this type
                // throws.
                if (!((JoinFlowAsk) prompt).equals(JoinFlowAsk.INSTANCE)) {
                    throw new UnmatchedBranchException(0);
                }
                list = reader.getStringList("join_flow", "ask");
            } else if (prompt instanceof AfterJoinAsk) {
                if (!((AfterJoinAsk) prompt).equals(AfterJoinAsk.INSTANCE)) {
                    throw new UnmatchedBranchException(0);
                }
                list = reader.getStringList("after_join", "ask");
            } else if (prompt instanceof CancelFlowAsk) {
                if (!((CancelFlowAsk) prompt).equals(CancelFlowAsk.INSTANCE)) {
                    throw new UnmatchedBranchException(0);
                }
                list = reader.getStringList("cancel_flow", "ask");
            } else if (prompt instanceof AfterCancelAsk) {
                if (!((AfterCancelAsk) prompt).equals(AfterCancelAsk.INSTANCE)) {
                    throw new UnmatchedBranchException(0);
                }
                list = reader.getStringList("after_cancel", "ask");
            } else if (prompt instanceof UploadPrompt) {
                UploadPrompt uploadPrompt = (UploadPrompt) prompt;
                // Non-error upload prompts resolve to fixed keys. Anything else must be an
                // UploadError.
                if (uploadPrompt.equals(UploadAsk.INSTANCE)) {
                    list = reader.getStringList("upload_video", "ask");
                } else if (uploadPrompt.equals(ReuseAsk.INSTANCE)) {
                    list = reader.getStringList("upload_video", "reuse_ask");
                } else if (uploadPrompt.equals(UploadDone.INSTANCE)) {
                    list = reader.getStringList("upload_video", "done");
                } else if (uploadPrompt.equals(CancelLabelKey.INSTANCE)) {
                    list = reader.getStringList("upload_video", "cancel_label");
                } else {
                    if (!(uploadPrompt instanceof UploadError)) {
                        throw new UnmatchedBranchException(0);
                    }
                    UploadError uploadError = (UploadError) prompt;
                    if (uploadError.equals(TooLargeKey.INSTANCE)) {
                        uploadErrorKey = "too_large";
                    } else if (uploadError.equals(LowSpaceKey.INSTANCE)) {
                        uploadErrorKey = "low_space";
                    } else if (uploadError.equals(ConversionKey.INSTANCE)) {
                        uploadErrorKey = "conversion";
                    } else if (!uploadError.equals(NetworkKey.INSTANCE)) {
                        if (uploadError.equals(ExpiredKey.INSTANCE)) {
                            uploadErrorKey = "expired";
                        } else if (uploadError.equals(DuplicateKey.INSTANCE)) {
                            uploadErrorKey = "duplicate";
                        } else {
                            if (!uploadError.equals(BusyKey.INSTANCE)) {
                                throw new UnmatchedBranchException(0);
                            }
                            uploadErrorKey = "busy";
                        }
                    }
                    list = reader.getStringList("upload_video", "errors", uploadErrorKey);
                }
            } else if (prompt instanceof ReelFlowAsk) {
                if (!((ReelFlowAsk) prompt).equals(ReelFlowAsk.INSTANCE)) {
                    throw new UnmatchedBranchException(0);
                }
                list = reader.getStringList("reel_flow", "ask");
            } else {
                // ReelResult is the last accepted type, so a prompt matching none of the checks
                // above throws here.
                if (!(prompt instanceof ReelResult)) {
                    throw new UnmatchedBranchException(0);
                }
                ReelResult reelResult = (ReelResult) prompt;
                if (reelResult.equals(ReelSuccess.INSTANCE)) {
                    list = reader.getStringList("reel", "success");
                } else {
                    if (!(reelResult instanceof ReelFailure)) {
                        throw new UnmatchedBranchException(0);
                    }
                    ReelFailure reelFailure = (ReelFailure) prompt;
                    // ReelFailure has a single constant
                    switch (reelFailure.ordinal()) {
                        case 0:
                            list = reader.getStringList("reel", "errors", "expired");
                            break;
                        default:
                            throw new UnmatchedBranchException(0);
                    }
                }
            }
        }
        // The key lists and the random source both come from the same reader.
        Random random = reader.getRandom();
        String label;
        // An empty list gives no pick, and the ellipsis below is used instead.
        if (list.isEmpty()) {
            label = null;
        } else {
            // The list size is the bound for the index; a 3-entry list passes 3.
            label = (String) list.get(random.nextInt(list.size()));
        }
        // This also catches a null entry picked from a non-empty list, so the label is not null
        // after this point.
        if (label == null) {
            label = "\u2026";
        }
        // Substitute {{key}} placeholders
        Iterator iterator = EmptyIterator.INSTANCE;
        while (true) {
            if (!iterator.hasNext()) {
                return label;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            label = label.replace("{{" + key + "}}", value);
        }
    }
}
