package oracle.dss.util.format.dateFormat;

/**
 * Splits a date format string into tokens one call at a time; once the end is reached, every call
 * returns TimeUnitToken(0).
 */
class Scanner
{

  public Scanner(String format)
  {
    formatString = format;
    formatStringLen = format.length();

    // This reads the first character, so curPos points one past curChar from then on; an empty
    // format sets endFlag at once, and the first token is the end token.
    if (getNextChar() == false)
      endFlag = true;
  }

  // The algorithm in a nut shell is: find start position; find end position;
  // compare the substring with base strings and return the proper tokens;
  // set the start position to the last position and perform another round of
  // search; etc.
  // ------------------------------------------------------------------------------
  public DateFormatToken getNextToken()
  {
    // curChar sits at curPos - 1, so this is the current character plus the next one; the guard
    // keeps curPos + 1 within the string.
    String tmpModifier = "";
    // the current and the next character, a possible modifier
    if (formatStringLen >= curPos + 1)
      tmpModifier = formatString.substring(curPos - 1, curPos + 1);

    if (endFlag == true)
    {
      // If reached the end of the format string, return END token.
      lookToken = new TimeUnitToken(0);
    }
    else if (curChar == '\"')
    {
      // If the current character is ", means there might have LiteralToken being typed.
      int tmpEndPos = formatString.indexOf('\"', curPos);
      // if -1, means the literal is not ended.
      if (tmpEndPos == -1)
      {
        // curPos is already past the opening quote, so an unterminated literal runs to the end of
        // the string without that quote.
        lookToken = new LiteralToken(formatString.substring(curPos), 1000);
        endFlag = true;
      }
      else
      {
        lookToken = new LiteralToken(formatString.substring(curPos, tmpEndPos), 1000);
        // This skips the closing quote, so the quote is never part of the next token.
        curPos = tmpEndPos + 1;
        if (getNextChar() == false)
          endFlag = true;
      }
    }
    else if (Character.isLetterOrDigit(curChar) == false)
    {
      // If the char is not Letter not Digit, then it is a literal str
      int tmpEndPos = curPos - 1;
      // The literal normally starts at curChar; a '|' is left out because the start moves one
      // place past it.
      if (curChar == '|')
        tmpEndPos = curPos;

      // The loop stops at a letter, digit or quote and leaves that character in curChar for the
      // next call, which is why the literal ends at curPos - 1.
      while (!Character.isLetterOrDigit(curChar) && curChar != '\"')
      {
        if (getNextChar() == false)
        {
          endFlag = true;
          break;
        }
      }

      String literalStr;
      // means the format string ended with a literal string
      if (endFlag == true)
        literalStr = formatString.substring(tmpEndPos, curPos);
      else // regular case that the literal string not at the end
        literalStr = formatString.substring(tmpEndPos, curPos - 1);

      lookToken = new LiteralToken(literalStr, 2000);
    }
    else if (formatStringLen >= curPos + 1 && (tmpModifier.equalsIgnoreCase("fm")
             || tmpModifier.equalsIgnoreCase("fx") || tmpModifier.equalsIgnoreCase("sp")
             || tmpModifier.equalsIgnoreCase("th")))
    {
      // if a modifier comes in, do the corresponding stuff
      boolean tmpFlag = false;
      int mType;
      int casetype;
      // 1: upper case, 2: lower case
      if (Character.isUpperCase(tmpModifier.charAt(0)))
        casetype = 1;
      else
        casetype = 2;

      // 100: FM, 200: FX, 300: SP, 400: TH
      if (tmpModifier.equalsIgnoreCase("fm"))
      {
        mType = 100;
        tmpFlag = true;
      }
      else if (tmpModifier.equalsIgnoreCase("fx"))
      {
        mType = 200;
        tmpFlag = true;
      }
      else if (tmpModifier.equalsIgnoreCase("sp"))
        mType = 300;
      else
        mType = 400;

      lookToken = new ModifierToken(mType, tmpFlag, tmpModifier, casetype);

      // if the there is nothing after the modifier
      if (formatStringLen == curPos + 1)
        endFlag = true;
      else // regular modifier
      {
        // Two reads move past both modifier characters, leaving curChar on the character after
        // them.
        getNextChar();
        getNextChar();
      }
    }
    else
    {
      // The only thing left is the symbol string token
      // search the substring and return the proper Symbol Token

      // The begin position of the search String
      int beginPos = curPos - 1;
      // Each matching character narrows startPos..endPos in charSearch, so this reads the longest
      // run that still matches some format.
      while (charSearch(curChar))
      {
        if (getNextChar() == false)
        {
          endFlag = true;
          break;
        }
      }
      // a character that begins no format is read as a one-character unknown string
      if (level == 0 && getNextChar() == false)
        endFlag = true;
      int tmpEndPos = curPos - 1;
      // Cope with the case that the input format string
      // ended with "Day" or similar string
      if (endFlag == true)
        tmpEndPos = curPos;

      // if the matched format has been read completely,
      // create the token right now

      if (DateConstants.AllFormats[startPos].length() == level)
      {
        // for these formats the case of the first character decides the case
        if (startPos == 5 || startPos == 1 ||
            startPos == 2 || startPos == 28)
          // base on input, check if the first character is upper case or lower case
          if (Character.isUpperCase(formatString.charAt(beginPos)))
            theCase = 1;
          else
            theCase = 2;

        lookToken = new TimeUnitToken(startPos,
                                      formatString.substring(beginPos, tmpEndPos),
                                      theCase, DateConstants.InputAllowed[startPos]);
      }
      // the match was cut short: return only the first letter
      else if (endPos == 43)
      {
        // This backs up so the next read is the second matched letter; with n letters matched, the
        // scan resumes at beginPos + 1.
        if (endFlag == true)
        {
          // The letters after the first are scanned again, so the end has not been reached yet.
          curPos =  curPos - (level - 1);
          endFlag = false;
        }
        else
          curPos = curPos - level;
        getNextChar();

        // cut the first letter
        String separator = formatString.substring(beginPos, beginPos + 1);

        if (Character.isLowerCase(formatString.charAt(beginPos)))
          theCase = 2;

        lookToken = new TimeUnitToken(42, separator, theCase,
                                      DateConstants.InputAllowed[endPos - 1]);
      }
      // if TZ need to be parsed out from Format string
      else if (endPos == 36 && curPos - beginPos == 4)
      {
        // step back so that the last letter read is scanned again
        curPos = curPos - 2;
        getNextChar();

        String timeZoneString = formatString.substring(beginPos, tmpEndPos - 1);

        lookToken = new TimeUnitToken(35, timeZoneString, theCase,
                                      DateConstants.InputAllowed[endPos - 1]);
      }
      else
        // unknown string
        lookToken = new TimeUnitToken(48,
                                      formatString.substring(beginPos, tmpEndPos));

      // Resets the search to the whole format table with no characters matched, so the next symbol
      // starts fresh.
      level = 0;
      startPos = 1;
      endPos = 47;
      theCase = 1;
    }

    return lookToken;
  }



  // Find the match strings and update the basic parameters
  // Startpos: the start position of the formats that the subStr might match.
  // Endpos:   the end position of the formats that the subStr might match.
  // Each call compares one more character of the string, I mean the first
  // character and then the second then the third, etc.
  private boolean charSearch(char compChar)
  {
    boolean findMatch = false;

    // These are local copies, because the loop reassigns startPos and endPos while it runs.
    int stopPos = endPos;
    int beginPos = startPos;

    // The input character is upper-cased before the comparison, so only upper-case characters in
    // AllFormats can match; the input's own case is kept in theCase instead.
    for (int i = beginPos; i <= stopPos; i++)
    {
      // if find match
      if (level < DateConstants.AllFormats[i].length() &&
          Character.toUpperCase(compChar) == DateConstants.AllFormats[i].charAt(level))
      {
        // Example: "dy" gives case 2, "Dy" gives 3, and "DY" stays 1.
        if (level == 0 && Character.isLowerCase(compChar))
        {
          // if the first letter is lower case
          theCase = 2;
        }
        else if (level == 1 && Character.isLowerCase(compChar) &&
                 theCase == 1)
        {
          // if the second letter is lower case
          theCase = 3;
        }
        if (findMatch == false)
        {
          findMatch = true;
          // startPos takes the first matching index and endPos the last, so the range of
          // candidates only ever shrinks.
          startPos = i;
        }
        // if return value is true, there is at least one match
        endPos = i;
      }
    }
    // Increment level only if find match
    if (findMatch == true)
      level++;

    return findMatch;
  }


  private boolean getNextChar()
  {
    // On failure curChar and curPos stay unchanged, so callers still see the last character.
    if (curPos < formatStringLen)
      curChar = formatString.charAt(curPos++);
    else
      return false;

    return true;
  }

  private String formatString;

  private int formatStringLen = 0;
  // first index of the formats that may still match
  private int startPos = 1;
  // index of the character being compared, "d" in "TD" is level 1
  private int level = 0;
  // last index of the formats that may still match
  private int endPos = 47;

  private char curChar;
  private int curPos = 0;

  // Upper Case or Lower Case indicator
  private int theCase = 1;

  private boolean endFlag = false;

  // The last Token returned
  private DateFormatToken lookToken;
}
