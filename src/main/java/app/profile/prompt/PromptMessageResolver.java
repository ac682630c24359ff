/*
 * Picks the text for a profile prompt. The implementor is treated as a ProfileJsonRepository, a
 * list of candidate strings is looked up by a key path chosen from the prompt's type, and one
 * candidate is drawn at random. Error prompts use a three-part path under "common" and "errors";
 * each step prompt uses its own section followed by "ask". An empty list gives an ellipsis instead
 * of failing. Any prompt that is not recognised throws DefaultValue.
 */
package app.profile.prompt;

import errors.DefaultValue;

import prompts.PromptStep.AfterEditStep;
import prompts.PromptStep.AvatarStep;
import prompts.PromptStep.BirthdateStep;
import prompts.PromptStep.EditFlowStep;
import prompts.ErrorKind;
import prompts.PromptStep.GenderStep;
import prompts.PromptStep.InstagramStep;
import prompts.PromptStep.NameStep;
import prompts.PromptStep.PendingInstagramStep;
import prompts.ProfilePrompt;

import com.zalvazo.notapp.features.profile.data.repository.ProfileJsonRepository;

import kotlin.random.Random;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyIterator;

import kotlin.text.StringsKt;

public interface PromptMessageResolver {
    default String resolveMessage(ProfilePrompt profilePrompt) {
        // Only a ProfileJsonRepository can implement this interface usefully; any other
        // implementor fails this cast on the first call.
        ProfileJsonRepository profileJsonRepository = (ProfileJsonRepository) this;
        profileJsonRepository.getClass();
        List stringList;
        if (profilePrompt instanceof ErrorKind) {
            // Ordinals map 0 to "network", 1 to "rate_limit" and 2 to "server". Any other ordinal
            // throws DefaultValue.
            int iOrdinal = ((ErrorKind) profilePrompt).ordinal();
            if (iOrdinal == 0) {
                stringList = profileJsonRepository.getStringList("common", "errors", "network");
            } else if (iOrdinal == 1) {
                stringList = profileJsonRepository.getStringList("common", "errors", "rate_limit");
            } else {
                if (iOrdinal != 2) {
                    throw new DefaultValue(0);
                }
                stringList = profileJsonRepository.getStringList("common", "errors", "server");
            }
        } else if (profilePrompt instanceof EditFlowStep) {
            // Each step type is checked against its INSTANCE singleton, so a distinct instance of
            // the same class that is not equal to it throws rather than getting a message.
            if (!((EditFlowStep) profilePrompt).equals(EditFlowStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("edit_flow", "ask");
        } else if (profilePrompt instanceof AfterEditStep) {
            if (!((AfterEditStep) profilePrompt).equals(AfterEditStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("after_edit", "ask");
        } else if (profilePrompt instanceof NameStep) {
            if (!((NameStep) profilePrompt).equals(NameStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("name", "ask");
        } else if (profilePrompt instanceof GenderStep) {
            if (!((GenderStep) profilePrompt).equals(GenderStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("gender", "ask");
        } else if (profilePrompt instanceof BirthdateStep) {
            if (!((BirthdateStep) profilePrompt).equals(BirthdateStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("birthdate", "ask");
        } else if (profilePrompt instanceof AvatarStep) {
            if (!((AvatarStep) profilePrompt).equals(AvatarStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("avatar", "ask");
        } else if (profilePrompt instanceof InstagramStep) {
            if (!((InstagramStep) profilePrompt).equals(InstagramStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("instagram", "ask");
        } else {
            // A prompt outside every listed type reaches here and throws.
            if (!(profilePrompt instanceof PendingInstagramStep)) {
                throw new DefaultValue(0);
            }
            if (!((PendingInstagramStep) profilePrompt).equals(PendingInstagramStep.INSTANCE)) {
                throw new DefaultValue(0);
            }
            stringList = profileJsonRepository.getStringList("pending_instagram", "ask");
        }
        // The repository supplies the random source, so which variant is picked depends on that
        // generator.
        Random randomSource = profileJsonRepository.getRandom();
        // nextInt(size) returns an index from 0 to size-1; with three strings, any of indexes 0, 1
        // or 2 can be chosen. An empty list gives null here, and so does a null entry in the list.
        String str = stringList.isEmpty() ? null : (String) stringList.get(randomSource.nextInt(stringList.size()));
        if (str == null) {
            // Falls back to a single ellipsis character, so the method never returns null.
            str = "\u2026";
        }
        // Substitute every "{{key}}" placeholder with its value.
        while (true) {
            Iterator iterator = EmptyIterator.INSTANCE;
            if (!iterator.hasNext()) {
                return str;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            str = StringsKt.replace(str, "{{" + key + "}}", value, false);
        }
    }
}
