/*
 * Coroutine body that loads word-pair statistics into a WordPredictor reached through the holder's
 * target. invoke builds a fresh instance through create and runs invokeSuspend once; the body has
 * no suspension points, so it reads the whole asset in one pass. Each line records a count for its
 * word pair and adds the following word to the set kept for its first word.
 */
package app.keyboard2;

import app.prediction.WordPredictor;
import app.reflect.EditTextAction;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PredictionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	public final EditTextAction holder;

	public PredictionLoader(EditTextAction editTextAction, Continuation e_2Var) {
		super(2, e_2Var);
		this.holder = editTextAction;
	}

	@Override
	public final Continuation create(Object obj, Continuation e_2Var) {
		return new PredictionLoader(this.holder, e_2Var);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		PredictionLoader loader = (PredictionLoader) create(scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		loader.invokeSuspend(unit);
		return unit;
	}

	// Reads "prediction.txt" from the assets: each line holds a word, its following word and a count.
	@Override
	public final Object invokeSuspend(Object result) {
		try {
			// Unit is passed in as the result, so this only throws if a failed result is handed
			// in.
			ResultKt.throwOnFailure(result);
			WordPredictor predictor = (WordPredictor) this.holder.target;
			BufferedReader reader = new BufferedReader(new InputStreamReader(((Context) predictor.context).getAssets()
					.open("prediction.txt")));
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				// Example: "good morning 12" stores 12 under "good_morning" and adds "morning" to
				// the set for "good". A line with fewer than three parts or a non-numeric count
				// throws, and a repeated pair keeps its last count.
				String[] parts = line.split(" ");
				String word = parts[0];
				String nextWord = parts[1];
				int count = Integer.parseInt(parts[2]);
				((Map) predictor.pairCounts).put(word + "_" + nextWord, count);
				HashSet set = (HashSet) ((Map) predictor.nextWords).get(word);
				if (set != null) {
					set.add(nextWord);
					continue;
				}
				HashSet newSet = new HashSet<>();
				newSet.add(nextWord);
				((Map) predictor.nextWords).put(word, newSet);
			}
			reader.close();
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Rethrows any Throwable unwrapped; the unchecked generic cast lets a checked IOException
	 * escape without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
