package app.usecase;

import coroutine.Continuation;

public interface RelatedProgramSource {

   /**
    * The result is returned directly, or through the continuation if the call suspends.
    */
   Object fetch(String jobType, String contentPage, String fullProgram, Continuation continuation);
}
