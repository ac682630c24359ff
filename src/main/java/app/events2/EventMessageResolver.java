/*
 * Turns a notice into one user-facing text. The notice's type, and for enums its ordinal, choose a
 * key path. The resolver, viewed as a JsonTextReader, supplies the candidate texts stored under
 * that path, and its random source picks one of them. Unknown notice types or ordinals throw
 * NoWhenBranchMatchedException rather than falling back. The instance method only forwards to the
 * static one, passing itself as the resolver.
 */
package app.events2;

import kotlin.NoWhenBranchMatchedException;
import notice.CashoutContinuation;
import notice.ErrorCategory;
import notice.ErrorNotice;
import notice.LoadingMessage;
import notice.ReasonCode;
import notice.SystemMessage;
import notice.TransactionDetailContinuation;

import com.zalvazo.notapp.features.event.data.repository.JsonTextReader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.util.Collections;

import kotlin.random.Random;

import kotlin.text.StringsKt;

public interface EventMessageResolver {
    /**
     * Returns the candidate texts stored under a key path; resolveMessage passes two or three
     * keys, for example common, errors, network.
     */
    List<String> getStringList(String... keys);

    /**
     * Forwards to the static form with this as resolver, so any implementer must also be a
     * JsonTextReader.
     */
    default String resolveMessage(ErrorNotice errorNotice) {
        return resolveMessage(this, errorNotice);
    }

    static String resolveMessage(EventMessageResolver resolver, ErrorNotice errorNotice) {
        List candidates;
        String str;
        String message;
        // Throws ClassCastException for any resolver that is not a JsonTextReader; both the texts
        // and the randomness come through this view.
        JsonTextReader jsonTextReader = (JsonTextReader) resolver;
        jsonTextReader.getClass();
        if (errorNotice instanceof ErrorCategory) {
            // Any ordinal past 2 throws NoWhenBranchMatchedException, so a new category needs its own branch here.
            int ordinal = ((ErrorCategory) errorNotice).ordinal();
            if (ordinal == 0) {
                candidates = jsonTextReader.getStringList("common", "errors", "network");
            } else if (ordinal == 1) {
                candidates = jsonTextReader.getStringList("common", "errors", "rate_limit");
            } else {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                candidates = jsonTextReader.getStringList("common", "errors", "server");
            }
        } else if (errorNotice instanceof TransactionDetailContinuation) {
            TransactionDetailContinuation transactionDetailContinuation = (TransactionDetailContinuation) errorNotice;
            // CashoutContinuation is matched before the ReasonCode branch; any other continuation
            // throws NoWhenBranchMatchedException.
            if (transactionDetailContinuation.equals(CashoutContinuation.INSTANCE)) {
                // The cashout continuation reads the join success texts rather than an error list.
                candidates = jsonTextReader.getStringList("join", "success");
            } else {
                if (!(transactionDetailContinuation instanceof ReasonCode)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The ReasonCode's ordinal picks the last key: 0 wrong, 1 expired, 2 used, 3
                // not_enough_coin, 4 duplicate; ordinal 3, for example, reads join, errors,
                // not_enough_coin.
                int ordinal2 = ((ReasonCode) errorNotice).ordinal();
                if (ordinal2 == 0) {
                    str = "wrong";
                } else if (ordinal2 == 1) {
                    str = "expired";
                } else if (ordinal2 == 2) {
                    str = "used";
                } else if (ordinal2 == 3) {
                    str = "not_enough_coin";
                } else {
                    if (ordinal2 != 4) {
                        throw new NoWhenBranchMatchedException();
                    }
                    str = "duplicate";
                }
                candidates = jsonTextReader.getStringList("join", "errors", str);
            }
        } else if (errorNotice instanceof LoadingMessage) {
            // Only the singleton LoadingMessage and SystemMessage are accepted; any other notice
            // throws NoWhenBranchMatchedException.
            if (!((LoadingMessage) errorNotice).equals(LoadingMessage.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            candidates = jsonTextReader.getStringList("join_flow", "ask");
        } else {
            if (!(errorNotice instanceof SystemMessage)) {
                throw new NoWhenBranchMatchedException();
            }
            if (!((SystemMessage) errorNotice).equals(SystemMessage.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            candidates = jsonTextReader.getStringList("after_join", "ask");
        }
        // Pick one of the candidate texts at random, falling back to an ellipsis.
        Random random = jsonTextReader.getRandom();
        // An empty list yields null, which the next check turns into the fallback; a null entry
        // picked from a non-empty list reaches the fallback too.
        if (candidates.isEmpty()) {
            message = null;
        } else {
            // nextInt(size) draws from 0 to size minus 1, so with three candidates index 0, 1 or 2
            // is chosen and no index runs out of range.
            message = (String) candidates.get(random.nextInt(candidates.size()));
        }
        if (message == null) {
            message = "\u2026";
        }
        // Substitute each {{key}} placeholder with its value.
        Iterator entries = Collections.emptyIterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            message = StringsKt.replace(message, "{{" + key + "}}", value, false);
        }
        return message;
    }
}
