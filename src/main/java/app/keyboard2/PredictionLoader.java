package app.keyboard2;

import D4.p_2;

import N4.B_2;

import a3.q_2;

import app.fonts.ui.Utils;
import app.prediction.WordPredictor;
import app.reflect.EditTextAction;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Map;

public final class PredictionLoader extends y4.i_2 implements p_2 {
	public final EditTextAction holder;

	public PredictionLoader(EditTextAction editTextAction, w4.e_2 e_2Var) {
		super(2, e_2Var);
		this.holder = editTextAction;
	}

	@Override
	public final w4.e_2 create(Object obj, w4.e_2 e_2Var) {
		return new PredictionLoader(this.holder, e_2Var);
	}

	@Override
	public final Object h(Object scope, Object continuation) {
		PredictionLoader loader = (PredictionLoader) create((B_2) scope, (w4.e_2) continuation);
		t4.k_2 unit = t4.k_2.a;
		loader.invokeSuspend(unit);
		return unit;
	}

	// Reads "prediction.txt" from the assets: each line holds a word, its following word and a count.
	@Override
	public final Object invokeSuspend(Object result) {
		try {
			q_2.r(result);
			WordPredictor predictor = (WordPredictor) this.holder.predictionStore;
			BufferedReader reader = new BufferedReader(new InputStreamReader(((Context) predictor.context).getAssets()
					.open("prediction.txt")));
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				String[] parts = line.split(" ");
				String word = parts[0];
				String nextWord = parts[1];
				int count = Integer.parseInt(parts[3]);
				((Map) predictor.pairCounts).put(Utils.concat3(word, "_", nextWord), count);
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
			return t4.k_2.a;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
